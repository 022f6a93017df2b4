// Stand-in for the server: enables the plugin, then plays console lines at it.
package org.bukkit;

import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, Player> players = new HashMap<>();

    public PluginManager getPluginManager() { return pluginManager; }
    /**
     * An exact, case-sensitive lookup here, while Bukkit's getPlayer also finds an online player
     * by a name prefix, ignoring case.
     */
    public Player getPlayer(String name) { return players.get(name); }

    // The argument is the plugins folder, "plugins" by default
    public static void main(String[] args) throws Exception {
        Server server = new Server();
        Map<String, ?> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        String name = (String) yml.get("name");
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance();
        plugin.init(server, name, Path.of(args.length > 0 ? args[0] : "plugins", name));
        plugin.onEnable();
        World overworld = new World(World.Environment.NORMAL);
        World nether = new World(World.Environment.NETHER);
        CommandSender console = new CommandSender() {
            public void sendMessage(String message) { System.out.println(message); }
            public boolean hasPermission(String name) { return true; }
        };
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String line = in.nextLine().trim();
            String[] words = line.split(" +");
            if (words.length < 2) {
                continue;
            }
            CommandSender sender = words[0].equals("console") ? console : server.getPlayer(words[0]);
            if (words[0].equals("join")) {
                server.players.put(words[1], new Player(words[1], line.endsWith(" op"), overworld));
            } else if (sender != null && ((Map<?, ?>) yml.get("commands")).containsKey(words[1])) {
                // No permission from plugin.yml is checked before onCommand here, unlike Bukkit's
                // command dispatch.
                plugin.onCommand(sender, new Command(words[1]), words[1], Arrays.copyOfRange(words, 2, words.length));
            } else if (!(sender instanceof Player player)) {
                System.out.println("Unknown line: " + line);
            } else if (words[1].equals("nether")) {
                player.setWorld(nether);
            } else if (words[1].equals("click")) {
                Block block = player.getWorld().getBlockAt(Integer.parseInt(words[2]), Integer.parseInt(words[3]), Integer.parseInt(words[4]));
                server.pluginManager.callEvent(new PlayerInteractEvent(player, Action.LEFT_CLICK_BLOCK, block));
                System.out.println(block.getType());
            } else {
                ItemStack item = player.getInventory().getItemInMainHand();
                System.out.println(item == null ? "nothing" : item.getType() + " " + item.getItemMeta().getDisplayName() + " " + item.getItemMeta().getLore());
            }
        }
    }
}
