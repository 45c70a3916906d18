// Bukkit API stand-in.
package org.bukkit.command;

public class PluginCommand extends Command {
    public TabExecutor executor;

    public void setExecutor(TabExecutor executor) {
        this.executor = executor;
    }
}
