// Bukkit API stand-in.
package org.bukkit;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.bukkit.block.data.BlockData;
import org.bukkit.entity.FallingBlock;
import standin.Server;

public class World {
    public final Map<List<Integer>, Material> blocks = new ConcurrentHashMap<>();

    /**
     * Only logs non-air data and spawns no entity, unlike Bukkit.
     */
    public FallingBlock spawnFallingBlock(Location location, BlockData data) {
        if (data != Material.AIR) {
            Server.print("falling " + data + " " + location);
        }
        return new FallingBlock();
    }
}
