// Stand-in for the Bukkit API: whoever holds an inventory.
package org.bukkit.inventory;

public interface InventoryHolder
{
}
