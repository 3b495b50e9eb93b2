// Stand-in for the Bukkit API: the chat colours the plug-in uses, as their text codes.
package org.bukkit;

public enum ChatColor
{
    AQUA("\u00a7b");

    private final String code;

    ChatColor(String code)
    {
        this.code = code;
    }

    public String toString()
    {
        return code;
    }
}
