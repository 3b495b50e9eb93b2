/*
 * Keeps an in-memory list of per-player command bindings to menu slots and edits it through three
 * player-only commands: /bind adds an entry, /unbind removes a matching one, and /unbindall drops
 * all of the sender's entries. Each command checks the bm.use.all permission first, then the
 * argument count, then parses the slot number. The list lives only in this plugin object. The
 * listener registered on enable reads the same list to run the bound command when its owner clicks
 * that slot.
 */
package bm.test;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Bindmanager extends JavaPlugin
{
    /**
     * Shared by all players; each entry records owner name, slot and command text. Adding never
     * checks for an existing equal entry, so binding the same command to the same slot twice
     * stores two entries.
     */
    ArrayList<Binding> binds = new ArrayList<Binding>();
    /**
     * Scratch value reused by /unbind to hold the entry being looked up.
     */
    Binding b;

    public void onEnable()
    {
        // Passing this plugin lets the listener read binds directly.
        getServer().getPluginManager().registerEvents(new PlayerListener(this), this);
    }

    public void onDisable()
    {
    }

    /**
     * Returns false only for non-player senders, which makes Bukkit show the command's usage text;
     * every player path returns true, permission refusals included, because each branch sends its
     * own reply.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args)
    {
        if(sender instanceof Player)
        {
            Player player = (Player)sender;
            if(cmd.getName().equalsIgnoreCase("bind"))
            {
                if(player.hasPermission("bm.use.all"))
                {
                    // Exactly two arguments are required: the command text and the slot.
                    if(args.length < 2)
                    {
                        player.sendMessage(ChatColor.AQUA + "Usage: /bind [command] [slot#0-17]");
                        return true;
                    }
                    if(args.length > 2)
                    {
                        player.sendMessage(ChatColor.AQUA + "Too many args. Usage: /bind [command] [slot#0-17]");
                        return true;
                    }
                    // The range 0-17 from the usage text is not checked here.
                    int s;
                    try
                    {
                        // Text such as "3a" fails here and gets the usage message; nothing is
                        // stored.
                        s = Integer.parseInt(args[1]);
                    }
                    catch(NumberFormatException e)
                    {
                        player.sendMessage(ChatColor.AQUA + "Usage: /bind [command] [slot#0-17]");
                        return true;
                    }
                    // Underscores stand for spaces in multi-word commands
                    if(args[0].contains("_"))
                    {
                        // /unbind must be given the same spelling for the stored entry to
                        // match.
                        binds.add(new Binding(player.getName(), s, args[0].replace("_", " ")));
                        // The reply echoes the argument as typed, underscores included, while the
                        // stored text has spaces: "/bind warp_shop 4" stores "warp shop" in slot 4
                        // but replies "warp_shop has been binded to slot 4".
                        player.sendMessage(ChatColor.AQUA + args[0] + " has been binded to slot " + args[1]);
                    }
                    else
                    {
                        // Single-word commands are stored unchanged.
                        binds.add(new Binding(player.getName(), s, args[0]));
                        player.sendMessage(ChatColor.AQUA + args[0] + " has been binded to slot " + args[1]);
                    }
                }
                else
                {
                    player.sendMessage("You do not have the required permissions!");
                }
            }
            // Separate ifs rather than else-if; a command name can match at most one of them, so
            // only one block runs.
            if(cmd.getName().equalsIgnoreCase("unbind"))
            {
                if(player.hasPermission("bm.use.all"))
                {
                    // Takes the same two arguments as /bind and converts them the same way, so the
                    // lookup entry is built just like the stored one.
                    if(args.length < 2)
                    {
                        player.sendMessage(ChatColor.AQUA + "Usage: /unbind [command] [slot#0-17]");
                        return true;
                    }
                    if(args.length > 2)
                    {
                        player.sendMessage(ChatColor.AQUA + "Too many args. Usage: /unbind [command] [slot#0-17]");
                        return true;
                    }
                    int s;
                    try
                    {
                        s = Integer.parseInt(args[1]);
                    }
                    catch(NumberFormatException e)
                    {
                        player.sendMessage(ChatColor.AQUA + "Usage: /unbind [command] [slot#0-17]");
                        return true;
                    }
                    if(args[0].contains("_"))
                    {
                        b = new Binding(player.getName(), s, args[0].replace("_", " "));
                        // Removal builds a new Binding and relies on Binding.equals to find the
                        // stored one.
                        player.sendMessage(ChatColor.AQUA + args[0] + (binds.remove(b) ? " has been unbinded from slot " : " is not binded to slot ") + args[1]);
                    }
                    else
                    {
                        b = new Binding(player.getName(), s, args[0]);
                        // ArrayList.remove drops only the first equal entry, so a binding added
                        // twice needs two /unbind calls; its boolean result picks the reply text.
                        player.sendMessage(ChatColor.AQUA + args[0] + (binds.remove(b) ? " has been unbinded from slot " : " is not binded to slot ") + args[1]);
                    }
                }
                else
                {
                    player.sendMessage("You do not have the required permissions!");
                }
            }
            if(cmd.getName().equalsIgnoreCase("unbindall"))
            {
                if(player.hasPermission("bm.use.all"))
                {
                    // Any argument at all is refused.
                    if(args.length > 0)
                    {
                        player.sendMessage(ChatColor.AQUA + "Too many args. Usage: /unbindall");
                        return true;
                    }
                    // Only the sender's binds are dropped from the shared list.
                    binds.removeIf(bind -> bind.getName().equalsIgnoreCase(player.getName()));
                    player.sendMessage(ChatColor.AQUA + "All binds have been removed!");
                }
                else
                {
                    player.sendMessage("You do not have the required permissions!");
                }
            }
            // Also reached when the command name matches none of the three.
            return true;
        }
        return false;
    }
}
