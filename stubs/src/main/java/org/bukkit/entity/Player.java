// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.UUID;
import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;
import standin.Server;

public class Player implements CommandSender {
    private final PlayerInventory inventory = new PlayerInventory();
    private final UUID uuid = UUID.randomUUID();
    public Location location;

    public Player(Location location) {
        this.location = location;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public UUID getUniqueId() {
        return uuid;
    }

    public Location getLocation() {
        return location;
    }

    public World getWorld() {
        return location.getWorld();
    }

    public void sendMessage(String message) {
        Server.print(message);
    }

    /**
     * Logs a line and ignores count, unlike Bukkit, which shows count particles to the player.
     */
    public void spawnParticle(Particle particle, Location location, int count) {
        Server.print("particle " + particle + " " + location);
    }
}
