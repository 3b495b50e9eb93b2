// Stand-in for the Bukkit API: an amount of one material with a damage value.
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack
{
    private final Material type;
    private final int amount;
    private final short damage;

    public ItemStack(Material type, int amount, short damage)
    {
        this.type = type;
        this.amount = amount;
        this.damage = damage;
    }

    public String toString()
    {
        return amount + "x" + type + ":" + damage;
    }
}
