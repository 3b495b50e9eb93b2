// Stand-in for the Bukkit API: a player of the stand-in server.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

public class Player implements CommandSender, InventoryHolder
{
    /** Everything the player was told, in order. */
    public final List<String> messages = new ArrayList<String>();
    public final Set<String> permissions = new HashSet<String>();
    private final Server server;
    private final String name;
    private Inventory open;

    public Player(Server server, String name)
    {
        this.server = server;
        this.name = name;
        open = Bukkit.createInventory(this, 5, "container.crafting");
    }

    public String getName()
    {
        return name;
    }

    public boolean hasPermission(String permission)
    {
        // Only names in the set count; unlike Bukkit, no permission default applies.
        return permissions.contains(permission);
    }

    public void sendMessage(String message)
    {
        messages.add(message);
        server.print("[" + name + "] " + message);
    }

    /**
     * Bukkit returns an InventoryView here; this stub returns the Inventory itself.
     */
    public Inventory getOpenInventory()
    {
        return open;
    }

    public void openInventory(Inventory inventory)
    {
        open = inventory;
    }

    public void updateInventory()
    {
        server.print(name + " sees " + open);
    }

    public void performCommand(String line)
    {
        server.dispatch(this, line);
    }

    /** Clicks a raw slot, -999 being outside it; true when a listener cancelled it. */
    public boolean click(int slot)
    {
        InventoryClickEvent event = new InventoryClickEvent(open, slot);
        server.getPluginManager().callEvent(event);
        return event.isCancelled();
    }
}
