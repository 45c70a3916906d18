/*
 * Drives the plugin through the scripted server in standin.Server: each test restarts it, feeds
 * command, click, block-set, teleport and tick lines in order, then checks the collected log, the
 * held item and the selection corners held in the player's LocationPair.
 */
package de.brabenia.blockphysiktest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static standin.Server.log;

import de.brabenia.blockphysiktest.util.areas.RegionUtils;
import de.brabenia.blockphysiktest.util.areas.Selector;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.Server;

class BlockPhysikTestTest {
    private Selector.LocationPair pair;

    @BeforeEach
    void start() throws Exception {
        Server.start();
        // Read once per start; later asserts on pair.a and pair.b expect this same object to be
        // filled in by the commands.
        pair = Selector.getLoc(Server.player.getUniqueId());
    }

    private void run(String... lines) throws Exception {
        for (String line : lines) {
            Server.run(line);
        }
    }

    @Test
    void usageAndTabCompletionForPlayersOnly() throws Exception {
        run("/blockphysic", "tab /blockphysic");
        PluginCommand command = Server.plugin.getCommand("blockphysic");
        // The sender here is a lambda that is no Player; the expected log shows this call adds no
        // line.
        command.executor.onCommand(log::add, command, "blockphysic", new String[0]);
        assertEquals(List.of("§c/blockphysic <select/apply/posA/posB>", "[select, apply, posA, posB]"), log);
    }

    @Test
    void wandInHandSetsCornersByClick() throws Exception {
        Server.player.getInventory().addItem(new ItemStack(Material.STONE));
        run("left 1 64 1");
        assertEquals(List.of(), log);
        // Calling start again gives a new player with an empty inventory, a cleared log and a
        // fresh pair.
        start();
        run("left 1 64 1", "/blockphysic select", "left 1 64 1", "right 3 66 3");
        assertEquals(RegionUtils.getSelector(), Server.player.getInventory().getItemInMainHand());
        assertEquals(List.of("§6Position A gesetzt!", "§6Position B gesetzt!"), log);
        // Location prints as x y z, so the left click set corner a and the right click set corner
        // b.
        assertEquals("1.0 64.0 1.0 3.0 66.0 3.0", pair.a + " " + pair.b);
        PlayerInteractEvent event = new PlayerInteractEvent(Server.player, Action.LEFT_CLICK_BLOCK, RegionUtils.getSelector(), pair.b.getBlock());
        Bukkit.getPluginManager().callEvent(event);
        assertTrue(event.cancelled);
    }

    @Test
    void positionCornersAndOutlineWhileWandIsHeld() throws Exception {
        run("/blockphysic posA", "tp 2 66 2", "/blockphysic posB", "set 2 66 2 STONE", "tick");
        assertEquals(List.of("§aPos A set", "§aPos B set"), log);
        assertEquals("0.0 64.0 0.0 2.0 66.0 2.0", pair.a + " " + pair.b);
        run("/blockphysic select", "tick");
        assertEquals(27, log.size());
        assertTrue(!log.contains("particle COMPOSTER 1.5 65.5 1.5") && !log.contains("particle COMPOSTER 2.5 66.5 2.5"));
        // Moving the player 30 blocks away must stop further output, so the count stays at 27.
        run("tp 0 64 30", "tick");
        assertEquals(27, log.size());
    }

    @Test
    void applyDropsFloatingBlocksRoundByRound() throws Exception {
        run("/blockphysic posA", "tp 2 66 2", "/blockphysic posB", "set 0 63 0 STONE", "set 0 64 0 STONE");
        run("set 1 65 1 SAND", "set 1 66 1 SAND", "/blockphysic apply", "tick");
        // Index 2 follows the two position messages; the lower sand falls first.
        assertEquals("falling SAND 1.0 65.0 1.0", log.get(2));
        run("tick 9");
        // Five lines: two position messages, two falling sand lines and the finish message.
        assertEquals(5, log.size());
        assertTrue(log.containsAll(List.of("falling SAND 1.0 66.0 1.0", "§aFertig.")));
    }

    @Test
    void getLocationsGivesEveryBlockOfTheBoxOnce() {
        // Corners are given high to low: x 1..3, y 64..66, z 0..1 gives 3 × 3 × 2 = 18 blocks.
        List<Location> box = Selector.getLocations(new Location(null, 3, 66, 1), new Location(null, 1, 64, 0));
        assertEquals(18, box.stream().map(Location::toString).distinct().count());
        assertEquals(18, box.size());
        // A null corner yields an empty list.
        assertEquals(List.of(), Selector.getLocations(null, box.get(0)));
    }
}
