// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.Map;
import org.bukkit.command.PluginCommand;

public abstract class JavaPlugin {
    public final Map<String, PluginCommand> commands = new HashMap<>();
    public volatile boolean enabled;

    /**
     * Abstract here; Bukkit's JavaPlugin gives empty defaults.
     */
    public abstract void onEnable();

    public abstract void onDisable();

    public PluginCommand getCommand(String name) {
        return commands.get(name);
    }

    public boolean isEnabled() {
        return enabled;
    }
}
