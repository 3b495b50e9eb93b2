// Stand-in for the Bukkit API: the item materials the plug-in uses.
package org.bukkit;

public enum Material
{
    MONSTER_EGG
}
