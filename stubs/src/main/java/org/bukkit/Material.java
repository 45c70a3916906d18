// Bukkit API stand-in.
package org.bukkit;

import org.bukkit.block.data.BlockData;

/**
 * Implements BlockData, unlike Bukkit's Material.
 */
public enum Material implements BlockData {
    AIR, STONE, SAND, BLAZE_ROD;

    public boolean isAir() {
        return this == AIR;
    }

    public boolean isSolid() {
        return this == STONE || this == SAND;
    }
}
