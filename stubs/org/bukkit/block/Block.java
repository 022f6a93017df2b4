// Stand-in for a block: its height and type.
package org.bukkit.block;

import org.bukkit.Material;

public class Block {
    private final int y;
    private Material type;

    public Block(int y, Material type) {
        this.y = y;
        this.type = type;
    }

    public int getY() { return y; }
    public Material getType() { return type; }
    public void setType(Material type) { this.type = type; }
}
