/*
 * Starts the block physics test plugin. When enabled, it prepares the shared plugin holder, turns
 * on the selector module, starts the selection particle loop and binds the blockphysic command
 * handler.
 */
package de.brabenia.blockphysiktest;

import de.brabenia.blockphysiktest.command.BlockMainCommand;
import de.brabenia.blockphysiktest.util.APIHolder;
import de.brabenia.blockphysiktest.util.areas.Selector;
import de.brabenia.blockphysiktest.util.util.ModuleType;

import org.bukkit.plugin.java.JavaPlugin;

public final class BlockPhysikTest extends JavaPlugin {

    @Override
    public void onEnable() {
        // This runs first because the particle loop and the command's scheduled tasks both read
        // APIHolder.plugin.
        APIHolder.init(this);
        APIHolder.enableModule(ModuleType.SELECTOR);
        Selector.startParticleRunnable();
        getCommand("blockphysic").setExecutor(new BlockMainCommand());
    }

    @Override
    public void onDisable() {

    }
}
