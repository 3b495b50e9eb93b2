package bm.test;

/**
 * One command that a player has bound to a slot of the binds menu.
 */
public class Binding
{
    String name;
    int slot;
    String cmd;

    public Binding(String name, int slot, String cmd)
    {
        this.name = name;
        this.slot = slot;
        this.cmd = cmd;
    }

    public String getName()
    {
        return name;
    }

    public int getSlot()
    {
        return slot;
    }

    public String getCmd()
    {
        return cmd;
    }

    public boolean equals(Object o)
    {
        if(!(o instanceof Binding))
        {
            return false;
        }
        Binding other = (Binding) o;
        return name.equals(other.name) && slot == other.slot && cmd.equals(other.cmd);
    }
}
