// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.util.Vector;

public class FallingBlock {
    public boolean invulnerable;
    public Vector velocity;

    public void setInvulnerable(boolean invulnerable) {
        this.invulnerable = invulnerable;
    }

    /**
     * Only stored; nothing moves.
     */
    public void setVelocity(Vector velocity) {
        this.velocity = velocity;
    }
}
