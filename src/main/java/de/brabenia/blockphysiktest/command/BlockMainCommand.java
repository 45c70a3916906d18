/*
 * Handles the blockphysic command. select hands out the selector item, posA and posB store the
 * player's current location as a corner, and apply drops the selection's unsupported blocks. For
 * apply, a background task repeatedly scans the corners' box, gathers every non-air block with air
 * beneath, and queues a main-thread task that replaces each one with a falling block entity.
 * Scanning stops once a pass finds nothing left to drop or the plugin is disabled. Corners are
 * shared with the selector listener through Selector.getLoc, so clicks and commands edit the same
 * pair.
 */
package de.brabenia.blockphysiktest.command;

import de.brabenia.blockphysiktest.util.APIHolder;
import de.brabenia.blockphysiktest.util.areas.RegionUtils;
import de.brabenia.blockphysiktest.util.areas.Selector;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.data.BlockData;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabExecutor;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

public class BlockMainCommand implements TabExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Non-players are ignored, since every subcommand needs the sender's inventory, location
        // or UUID.
        if (!(sender instanceof Player)) {
            return true;
        }
        if (args.length == 0) {
            sender.sendMessage("§c/blockphysic <select/apply/posA/posB>");
            return true;
        }
        // Only exactly one argument is handled; longer input does nothing and still returns true,
        // so no usage text is shown.
        if (args.length == 1) {
            if (args[0].equals("select")) {
                ((Player) sender).getInventory().addItem(RegionUtils.getSelector());
            }
            if (args[0].equals("posA")) {
                Selector.LocationPair pair = Selector.getLoc(((Player) sender).getUniqueId());
                // The exact player position is stored, and getLocations later floors it to block
                // coordinates.
                pair.setA(((Player) sender).getLocation());
                sender.sendMessage("§aPos A set");
            }
            if (args[0].equals("posB")) {
                Selector.LocationPair pair = Selector.getLoc(((Player) sender).getUniqueId());
                pair.setB(((Player) sender).getLocation());
                sender.sendMessage("§aPos B set");
            }
            if (args[0].equals("apply")) {
                // If either corner is unset, getLocations returns an empty list, so the first pass
                // finds nothing and reports done.
                Selector.LocationPair pair = Selector.getLoc(((Player) sender).getUniqueId());
                Bukkit.getScheduler().runTaskAsynchronously(APIHolder.plugin, () -> {
                    try {
                        List<Location> all = Selector.getLocations(pair.a, pair.b);
                        // Each pass rescans the whole box, so blocks exposed by earlier drops are
                        // caught in later passes.
                        while (true) {
                            List<Location> falling = new ArrayList<>(all);
                            // Keeps only cells that are not air and have air directly below: stone
                            // above an air cell stays in the list, while stone resting on stone is
                            // removed.
                            falling.removeIf(b -> {
                                boolean supported = true;
                                if (b.clone().add(0, -1, 0).getBlock().getType().isAir()) {
                                    supported = false;
                                }
                                return b.getBlock().getType().isAir() || supported;
                            });
                            if (falling.isEmpty()) {
                                sender.sendMessage("§aFertig.");
                                return;
                            }
                            // Ends the loop after the plugin is disabled, so no further
                            // main-thread tasks get queued.
                            if (!APIHolder.plugin.isEnabled()) {
                                return;
                            }
                            // Lowest blocks come first, so a column is turned into falling
                            // entities from the bottom up.
                            falling.sort(Comparator.comparing(Location::getY));
                            // Block edits and entity spawns happen on the main server thread
                            // through runTask.
                            Bukkit.getScheduler().runTask(APIHolder.plugin, () -> {
                                falling.forEach(b -> {
                                    try {
                                        // The block data is read before the block is set to air;
                                        // otherwise the falling entity would copy air.
                                        BlockData data = b.getBlock().getBlockData();
                                        b.getBlock().setType(Material.AIR);
                                        FallingBlock block = b.getWorld().spawnFallingBlock(b, data);
                                        block.setInvulnerable(true);
                                        // About half of the blocks get a random push: x and z lie
                                        // between -2/3 and 2/3 as the difference of two values in
                                        // [0,1) divided by 1.5, and y lies in [0,1).
                                        if (new Random().nextBoolean()) {
                                            double x = (Math.random() - Math.random()) / 1.5;
                                            double y = Math.random();
                                            double z = (Math.random() - Math.random()) / 1.5;
                                            block.setVelocity(new Vector(x, y, z));
                                        }
                                    } catch (Exception ignored) {

                                    }
                                });
                            });
                        }
                    } catch (Exception ignored) {

                    }
                });
            }
        }
        return true;
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String label, String[] args) {
        // The same four subcommands are offered at every position, whatever has been typed.
        return Arrays.asList("select", "apply", "posA", "posB");
    }
}
