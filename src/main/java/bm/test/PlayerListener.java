/*
 * Turns clicks in an 18-slot menu titled "Binds" into command runs for the clicking player. A
 * click at slot -999 while the player's own inventory view is open builds that menu, opens it and
 * fills it with spawn eggs. Later clicks in a Binds view look up the player's entries in the
 * plugin's binds list, run the command tied to the clicked raw slot, and cancel any click on the
 * menu's own slots. Players without bm.use.all get no menu and no handling.
 */
package bm.test;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class PlayerListener implements Listener
{
    /**
     * Holds the most recently built menu; each opening replaces it.
     */
    Inventory inventory;
    Bindmanager plugin;

    public PlayerListener(Bindmanager plugin)
    {
        this.plugin = plugin;
    }

    @EventHandler
    public void InvClick(InventoryClickEvent event)
    {
        // Only views whose inventory is owned by a player are handled; the menu is created with
        // the player as holder, so its clicks pass this check.
        if(!(event.getInventory().getHolder() instanceof Player))
        {
            return;
        }
        Player player = (Player) event.getInventory().getHolder();

        if(player.hasPermission("bm.use.all"))
        {
            // A click outside the player's own inventory window opens the binds menu
            if(event.getSlot() == -999 && event.getInventory().getName().equalsIgnoreCase("container.crafting"))
            {
                // 18 slots match the raw slots 0-17 guarded below and the 0-17 range in the
                // command usage text.
                inventory = Bukkit.createInventory(player, 18, "Binds");
                player.openInventory(inventory);
                // Eggs are added after the menu is opened; addItem fills the first free slot each
                // time and the stacks differ in damage value, so the eighteen stacks take slots 0
                // through 17 in order.
                inventory.addItem(new ItemStack(Material.MONSTER_EGG, 1, (short) 50));
                inventory.addItem(new ItemStack(Material.MONSTER_EGG, 1, (short) 51));
                inventory.addItem(new ItemStack(Material.MONSTER_EGG, 1, (short) 52));
                inventory.addItem(new ItemStack(Material.MONSTER_EGG, 1, (short) 54));
                inventory.addItem(new ItemStack(Material.MONSTER_EGG, 1, (short) 55));
                inventory.addItem(new ItemStack(Material.MONSTER_EGG, 1, (short) 56));
                inventory.addItem(new ItemStack(Material.MONSTER_EGG, 1, (short) 57));
                inventory.addItem(new ItemStack(Material.MONSTER_EGG, 1, (short) 58));
                inventory.addItem(new ItemStack(Material.MONSTER_EGG, 1, (short) 59));
                inventory.addItem(new ItemStack(Material.MONSTER_EGG, 1, (short) 60));
                inventory.addItem(new ItemStack(Material.MONSTER_EGG, 1, (short) 61));
                inventory.addItem(new ItemStack(Material.MONSTER_EGG, 1, (short) 62));
                inventory.addItem(new ItemStack(Material.MONSTER_EGG, 1, (short) 90));
                inventory.addItem(new ItemStack(Material.MONSTER_EGG, 1, (short) 91));
                inventory.addItem(new ItemStack(Material.MONSTER_EGG, 1, (short) 92));
                inventory.addItem(new ItemStack(Material.MONSTER_EGG, 1, (short) 93));
                inventory.addItem(new ItemStack(Material.MONSTER_EGG, 1, (short) 94));
                inventory.addItem(new ItemStack(Material.MONSTER_EGG, 1, (short) 95));
                // Resends the player's inventory so the client shows the added contents.
                player.updateInventory();
            }
            if(event.getInventory().getName().equalsIgnoreCase("Binds"))
            {
                // Iterates a copy because the bound command may itself be /unbind or /unbindall,
                // which change plugin.binds while the loop runs.
                for(Binding bind : new ArrayList<Binding>(plugin.binds))
                {
                    if(bind.getName().equalsIgnoreCase(player.getName()))
                    {
                        // Raw slots 0-17 are the menu's own slots; 18 and above belong to the
                        // player's inventory shown beneath it. Every matching entry runs, so two
                        // entries on slot 3 run both commands for one click.
                        if(event.getRawSlot() == bind.getSlot())
                        {
                            event.setCancelled(true);
                            player.performCommand(bind.getCmd());
                        }
                    }
                }
                // Cancels any click on a menu slot, bound or not, so the eggs stay in place;
                // clicks in the player's own section, raw slot 18 and above, are left alone.
                for(int i = 0; i <= 17; i++)
                {
                    if(event.getRawSlot() == i)
                    {
                        event.setCancelled(true);
                    }
                }
            }
            else
            {
                return;
            }
        }
        else
        {
            return;
        }
    }
}
