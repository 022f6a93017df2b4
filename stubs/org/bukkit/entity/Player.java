// Stand-in for a player at 0 128 0: ops have every permission; messages are printed.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {
    private final String name;
    private final boolean op;
    private final PlayerInventory inventory = new PlayerInventory();
    private World world;

    public Player(String name, boolean op, World world) {
        this.name = name;
        this.op = op;
        this.world = world;
    }

    public String getName() { return name; }
    public World getWorld() { return world; }
    public Location getLocation() { return new Location(world, 0, 128, 0); }
    public void setWorld(World world) { this.world = world; }
    public PlayerInventory getInventory() { return inventory; }
    /**
     * Non-ops get no permission here, though Bukkit grants anyone a permission whose default is
     * true.
     */
    public boolean hasPermission(String name) { return op; }
    public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }
}
