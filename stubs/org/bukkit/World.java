// Stand-in for a world: bedrock at y 0-4 and, in the Nether, at y 123-127; stone elsewhere.
package org.bukkit;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.inventory.ItemStack;

public class World {
    public enum Environment { NORMAL, NETHER }

    private final Environment environment;
    // Blocks looked at, so that their changes last
    private final Map<List<Integer>, Block> blocks = new HashMap<>();

    public World(Environment environment) { this.environment = environment; }
    public Environment getEnvironment() { return environment; }

    public Block getBlockAt(int x, int y, int z) {
        boolean bedrock = y >= 0 && y <= 4 || environment == Environment.NETHER && y >= 123 && y <= 127;
        return blocks.computeIfAbsent(List.of(x, y, z), k -> new Block(y, bedrock ? Material.BEDROCK : Material.STONE));
    }

    // Nothing picks items up here, so they are shown, not kept
    public void dropItem(Location location, ItemStack item) {
        System.out.println(item.getType() + " dropped at " + location.x() + " " + location.y() + " " + location.z());
    }
}
