/*
 * Holds the plugin in a static field that init must set before enableModule, which registers a new
 * Selector as event listener only for the SELECTOR module type.
 */
package de.brabenia.blockphysiktest.util;

import de.brabenia.blockphysiktest.util.areas.Selector;
import de.brabenia.blockphysiktest.util.util.ModuleType;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class APIHolder {
    public static JavaPlugin plugin;

    public static void init(JavaPlugin plugin) {
        APIHolder.plugin = plugin;
    }

    public static void enableModule(ModuleType type) {
        if (type.equals(ModuleType.SELECTOR)) {
            Bukkit.getPluginManager().registerEvents(new Selector(), plugin);
        }
    }
}
