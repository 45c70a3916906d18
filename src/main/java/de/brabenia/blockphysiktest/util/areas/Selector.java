/*
 * Keeps each player's two selection corners and turns them into block areas. Left and right clicks
 * on a block with the selector item set corners A and B, and the command uses the same per-player
 * pairs through getLoc. getLocations expands two corners into every block location of their box. A
 * repeating task runs every tick and outlines the box in particles for players who hold the
 * selector.
 */
package de.brabenia.blockphysiktest.util.areas;

import de.brabenia.blockphysiktest.util.APIHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class Selector implements Listener {
    public static class LocationPair {
        /**
         * Both corners start as null and stay that way until a click or command sets them; the
         * area and particle code treat a null corner as no selection.
         */
        public Location a = null, b = null;

        public void setB(Location b) {
            this.b = b;
        }

        public void setA(Location a) {
            this.a = a;
        }
    }

    /**
     * Maps a player UUID to their corner pair; the listener, the command and the particle task all
     * read and write this one map.
     */
    public static Map<UUID, LocationPair> map = new HashMap<>();

    @EventHandler
    public void onInteract(PlayerInteractEvent event) {
        // Clicks without an item or without a target block are ignored, so clicking into the air
        // never sets a corner.
        if (event.getItem() == null) {
            return;
        }
        if (event.getClickedBlock() == null) {
            return;
        }
        if (!event.getItem().equals(RegionUtils.getSelector())) {
            return;
        }
        // Cancelling stops the selector click from also breaking or using the block.
        event.setCancelled(true);
        if (event.getAction().equals(Action.LEFT_CLICK_BLOCK)) {
            event.getPlayer().sendMessage("§6Position A gesetzt!");
            // Uses the clicked block's location, which already has whole-number coordinates,
            // unlike posA in the command, which stores the player's position.
            getLoc(event.getPlayer().getUniqueId()).setA(event.getClickedBlock().getLocation());
        }
        if (event.getAction().equals(Action.RIGHT_CLICK_BLOCK)) {
            event.getPlayer().sendMessage("§6Position B gesetzt!");
            getLoc(event.getPlayer().getUniqueId()).setB(event.getClickedBlock().getLocation());
        }
    }

    /**
     * Creates the pair on first use, so callers always get a non-null pair even when no corner has
     * been set yet.
     */
    public static LocationPair getLoc(UUID uuid) {
        if (map.get(uuid) == null) {
            map.put(uuid, new LocationPair());
        }
        return map.get(uuid);
    }

    public static List<Location> getLocations(Location a, Location b) {
        if (a == null || b == null) {
            return new ArrayList<>();
        }
        List<Location> list = new ArrayList<>();
        // Every location is built in a's world; b contributes only its coordinates.
        World world = a.getWorld();
        int aY = a.getBlockY();
        int aX = a.getBlockX();
        int aZ = a.getBlockZ();
        int bY = b.getBlockY();
        int bX = b.getBlockX();
        int bZ = b.getBlockZ();
        // Each axis is reordered into min and max: for a.y = 10 and b.y = 5, aY becomes 5 and bY
        // becomes 10.
        if (aY > bY) {
            bY = aY;
            aY = b.getBlockY();
        }
        if (aX > bX) {
            bX = aX;
            aX = b.getBlockX();
        }
        if (aZ > bZ) {
            bZ = aZ;
            aZ = b.getBlockZ();
        }

        // Both bounds are inclusive: corners (0,0,0) and (2,1,3) give 3 × 2 × 4 = 24 locations,
        // ordered layer by layer from the lowest y.
        for (int y = aY; y <= bY; y++) {
            for (int x = aX; x <= bX; x++) {
                for (int z = aZ; z <= bZ; z++) {
                    Location locBlock = new Location(world, x, y, z);
                    list.add(locBlock);
                }
            }
        }
        return list;
    }

    public static void startParticleRunnable() {
        // Starts with no delay and repeats every tick.
        Bukkit.getScheduler().runTaskTimer(APIHolder.plugin, () -> {
            Bukkit.getOnlinePlayers().forEach(p -> {
                displayParticles(p);
            });
        }, 0, 1);
    }

    public static void displayParticles(Player player) {
        if (!player.getInventory().getItemInMainHand().equals(RegionUtils.getSelector())) {
            return;
        }

        // Nothing is drawn until the player has a pair with both corners set.
        if (map.get(player.getUniqueId()) == null) {
            return;
        }

        if (map.get(player.getUniqueId()).a == null) {
            return;
        }
        if (map.get(player.getUniqueId()).b == null) {
            return;
        }
        // max caps the particles per call, and i counts how many have been spawned so far.
        int max = 1500, i = 0;
        Location a = map.get(player.getUniqueId()).a;
        Location b = map.get(player.getUniqueId()).b;
        if (!a.isWorldLoaded()) {
            return;
        }
        if (!b.isWorldLoaded()) {
            return;
        }

        World world = a.getWorld();
        // Both corners and the player must be in the same world before anything is drawn.
        if (!b.getWorld().equals(world)) {
            return;
        }
        if (!player.getWorld().equals(world)) {
            return;
        }

        int aY = a.getBlockY();
        int aX = a.getBlockX();
        int aZ = a.getBlockZ();
        int bY = b.getBlockY();
        int bX = b.getBlockX();
        int bZ = b.getBlockZ();
        if (aY > bY) {
            bY = aY;
            aY = b.getBlockY();
        }
        if (aX > bX) {
            bX = aX;
            aX = b.getBlockX();
        }
        if (aZ > bZ) {
            bZ = aZ;
            aZ = b.getBlockZ();
        }

        for (int y = aY; y <= bY; y++) {
            for (int x = aX; x <= bX; x++) {
                for (int z = aZ; z <= bZ; z++) {
                    // The scan stops once the counter goes past max.
                    if (max < i) {
                        return;
                    }
                    // A cell is drawn only if it lies on one of the box's six faces, so the result
                    // is an outline rather than a filled volume.
                    if ((x == aX) || (x == bX) || (y == aY) || (y == bY) || (z == aZ) || (z == bZ)) {
                        Location locBlock = new Location(world, x, y, z);
                        // Only cells closer than 20 blocks to the player are drawn.
                        if (locBlock.distance(player.getLocation()) < 20) {
                            // Solid blocks are skipped, so particles appear only in air or other
                            // non-solid cells on the outline.
                            if (!locBlock.getBlock().getType().isSolid()) {
                                // Adding 0.5 on each axis puts the particle at the centre of the
                                // block.
                                player.spawnParticle(Particle.COMPOSTER, locBlock.clone().add(0.5, 0.5, 0.5), 1);
                                i++;
                            }
                        }
                    }
                }
            }
        }
    }
}
