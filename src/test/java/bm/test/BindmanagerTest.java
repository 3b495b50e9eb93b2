/*
 * Drives the binds plug-in through the stub server. Each test gets a new server loaded from
 * plugin.yml, with alice opped. It sends chat commands through run and menu clicks through click
 * or clickRuns, then checks the messages a player got and the command lines the server logged. The
 * only evidence that a bound command ran is its logged dispatch line.
 */
package bm.test;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.Before;
import org.junit.Test;

public class BindmanagerTest
{
    static final String BOUND = "\u00a7bspawn has been binded to slot 3";
    Server server;
    Player alice;

    @Before
    public void start() throws Exception
    {
        server = new Server(getClass().getClassLoader());
        server.op("alice");
        alice = server.player("alice");
    }

    List<String> run(Player player, String... lines)
    {
        for(String line : lines)
        {
            player.performCommand(line);
        }
        // The player's own list comes back, so it also holds every earlier message.
        return player.messages;
    }

    /** Opens alice's menu, clicks the slot and tells whether alice ran the command. */
    boolean clickRuns(int slot, String command)
    {
        // A click outside any slot opens the binds menu, so the next click lands in it.
        alice.click(-999);
        // Clearing drops lines logged before, such as a /spawn from an earlier clickRuns call.
        server.log.clear();
        // Menu clicks are cancelled even on a slot with no binding, as the unbind test shows.
        assertTrue(alice.click(slot));
        return server.log.contains("alice issued server command: /" + command);
    }

    @Test
    public void bindThenClickRunsCommand()
    {
        assertEquals(asList(BOUND), run(alice, "bind spawn 3"));
        assertTrue(clickRuns(3, "spawn"));
        // With the 18-slot menu open, raw slot 48 maps through the stub's getSlot to (48-18+9)%36
        // = 3, the bound slot number, yet lies outside the menu, so the click must not be
        // cancelled.
        assertFalse(alice.click(48));
    }

    @Test
    public void unbindRemovesBinding()
    {
        assertEquals(asList(BOUND, "\u00a7bspawn has been unbinded from slot 3"), run(alice, "bind spawn 3", "unbind spawn 3"));
        assertFalse(clickRuns(3, "spawn"));
    }

    @Test
    public void unbindallRemovesOnlyOwnBinds()
    {
        server.op("bob");
        run(alice, "bind spawn 3");
        run(server.player("bob"), "unbindall");
        assertTrue(clickRuns(3, "spawn"));
        // Cleared because run would otherwise return the earlier BOUND too.
        alice.messages.clear();
        assertEquals(asList("\u00a7bAll binds have been removed!"), run(alice, "unbindall"));
        assertFalse(clickRuns(3, "spawn"));
    }

    @Test
    public void clickOutsideOpensFullMenu()
    {
        assertFalse(alice.click(-999));
        assertTrue(alice.getOpenInventory().toString().matches("Binds \\[(1xMONSTER_EGG:\\d+, ){17}1xMONSTER_EGG:\\d+\\]"));
        assertTrue(alice.click(17));
    }

    @Test
    public void withoutPermissionNothingChanges()
    {
        Player bob = server.player("bob");
        run(alice, "bind spawn 3");
        String denied = "You do not have the required permissions!";
        assertEquals(asList(denied, denied, denied), run(bob, "bind home 4", "unbind spawn 3", "unbindall"));
        bob.click(-999);
        // The title is still the default set by the Player constructor, so no menu opened.
        assertEquals("container.crafting", bob.getOpenInventory().getName());
        assertTrue(clickRuns(3, "spawn"));
    }

    @Test
    public void wrongArgumentCountsAnswerUsage()
    {
        String bind = "\u00a7bUsage: /bind [command] [slot#0-17]";
        String unbind = "\u00a7bUsage: /unbind [command] [slot#0-17]";
        String tooMany = "\u00a7bToo many args. Usage: /";
        assertEquals(asList(bind, bind.replace("\u00a7bUsage: /", tooMany), unbind, unbind.replace("\u00a7bUsage: /", tooMany), tooMany + "unbindall"),
                run(alice, "bind spawn", "bind spawn 3 4", "unbind spawn", "unbind spawn 3 4", "unbindall now"));
    }

    @Test
    public void underscoresStandForSpaces()
    {
        // Slot 4 holds no binding, so this unbind must leave slot 3 bound.
        run(alice, "bind spawn_home 3", "unbind spawn_home 4");
        assertTrue(clickRuns(3, "spawn home"));
        run(alice, "unbind spawn_home 3");
        assertFalse(clickRuns(3, "spawn home"));
    }

    @Test
    public void otherPlayersBindingDoesNotRun()
    {
        server.op("bob");
        run(server.player("bob"), "bind spawn 3");
        assertFalse(clickRuns(3, "spawn"));
    }
}
