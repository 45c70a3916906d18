/*
 * Builds the selection wand item: a fresh blaze rod stack on each call.
 */
package de.brabenia.blockphysiktest.util.areas;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class RegionUtils {
    public static ItemStack getSelector() {
        return new ItemStack(Material.BLAZE_ROD);
    }
}
