// Stand-in for the Bukkit API: static access to the running stand-in server.
package org.bukkit;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

public class Bukkit
{
    static Server server;

    public static Server getServer()
    {
        return server;
    }

    public static Inventory createInventory(InventoryHolder holder, int size, String title)
    {
        return new Inventory(holder, size, title);
    }
}
