// Stand-in for the Bukkit API: a titled inventory of item slots.
package org.bukkit.inventory;

import java.util.Arrays;

public class Inventory
{
    private final InventoryHolder holder;
    private final ItemStack[] items;
    private final String name;

    public Inventory(InventoryHolder holder, int size, String name)
    {
        this.holder = holder;
        this.items = new ItemStack[size];
        this.name = name;
    }

    public InventoryHolder getHolder()
    {
        return holder;
    }

    public int getSize()
    {
        return items.length;
    }

    public String getName()
    {
        return name;
    }

    /** Puts the item in the first empty slot; a full inventory drops it. */
    public void addItem(ItemStack item)
    {
        int slot = Arrays.asList(items).indexOf(null);
        if(slot >= 0)
        {
            items[slot] = item;
        }
    }

    public String toString()
    {
        return name + " " + Arrays.toString(items);
    }
}
