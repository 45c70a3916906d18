// Bukkit API stand-in.
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack {
    public final Material type;

    public ItemStack(Material type) {
        this.type = type;
    }

    /**
     * Compares type only, unlike Bukkit.
     */
    public boolean equals(Object o) {
        return o instanceof ItemStack i && i.type == type;
    }

    public int hashCode() {
        return type.hashCode();
    }
}
