// Stand-in for the Bukkit API: a click on a slot of an inventory.
package org.bukkit.event.inventory;

import org.bukkit.inventory.Inventory;

public class InventoryClickEvent
{
    private final Inventory inventory;
    private final int slot;
    private boolean cancelled;

    public InventoryClickEvent(Inventory inventory, int slot)
    {
        this.inventory = inventory;
        this.slot = slot;
    }

    public Inventory getInventory()
    {
        return inventory;
    }

    // Past the open inventory: the player's 27 main, then 9 hotbar slots
    public int getSlot()
    {
        return slot < inventory.getSize() ? slot : (slot - inventory.getSize() + 9) % 36;
    }

    public int getRawSlot()
    {
        return slot;
    }

    public boolean isCancelled()
    {
        return cancelled;
    }

    public void setCancelled(boolean cancelled)
    {
        this.cancelled = cancelled;
    }
}
