// Stand-in for a game server: loads one plug-in from its plugin.yml and lets console lines act as players.
package org.bukkit;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server
{
    /** Every line the server printed, in order. */
    public final List<String> log = new ArrayList<String>();
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, Player> players = new HashMap<String, Player>();
    private final Map<String, Map<String, Object>> commands;
    private final Map<String, Map<String, Object>> permissions;
    private final JavaPlugin plugin;

    public Server(ClassLoader loader) throws Exception
    {
        Bukkit.server = this;
        Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        commands = (Map<String, Map<String, Object>>) description.get("commands");
        permissions = (Map<String, Map<String, Object>>) description.get("permissions");
        plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.onEnable();
    }

    public PluginManager getPluginManager()
    {
        return pluginManager;
    }

    public Player player(String name)
    {
        if(!players.containsKey(name))
        {
            players.put(name, new Player(this, name));
        }
        return players.get(name);
    }

    /** Gives the player every permission whose default is op. */
    public void op(String name)
    {
        for(Map.Entry<String, Map<String, Object>> permission : permissions.entrySet())
        {
            // Only permissions declared with default op are granted. Unlike Bukkit, an op here
            // lacks permissions declared with default true and any undeclared node, and a non-op
            // player has none at all.
            if("op".equals(String.valueOf(permission.getValue().get("default"))))
            {
                player(name).permissions.add(permission.getKey());
            }
        }
    }

    public void dispatch(Player player, String line)
    {
        print(player.getName() + " issued server command: /" + line);
        String[] words = line.split(" ");
        Map<String, Object> command = commands.get(words[0]);
        if(command == null)
        {
            player.sendMessage("Unknown command. Type \"/help\" for help.");
            return;
        }
        try
        {
            if(!plugin.onCommand(player, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length)))
            {
                // The usage text goes out as written in plugin.yml, whereas Bukkit would first
                // replace <command> in it with the label.
                player.sendMessage((String) command.get("usage"));
            }
        }
        catch(RuntimeException e)
        {
            player.sendMessage("An internal error occurred while attempting to perform this command");
        }
    }

    public void print(String line)
    {
        System.out.println(line);
        log.add(line);
    }

    /** Console: op NAME, NAME /COMMAND ARGS..., NAME click SLOT; the plug-in jar is the argument. */
    public static void main(String[] args) throws Exception
    {
        Server server = new Server(new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, Server.class.getClassLoader()));
        Scanner in = new Scanner(System.in);
        while(in.hasNextLine())
        {
            String[] words = in.nextLine().trim().split(" ", 2);
            if(words[0].equals("op"))
            {
                server.op(words[1]);
            }
            else if(words[1].startsWith("/"))
            {
                server.player(words[0]).performCommand(words[1].substring(1));
            }
            else if(words[1].startsWith("click "))
            {
                server.print("cancelled: " + server.player(words[0]).click(Integer.parseInt(words[1].substring(6))));
            }
        }
        server.plugin.onDisable();
    }
}
