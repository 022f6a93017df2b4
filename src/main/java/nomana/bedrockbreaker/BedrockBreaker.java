/*
 * Defines a Bukkit plugin that creates a golden pickaxe tagged as a "Bedrock Breaker" with a
 * limited use count and hands it out through the givebedrockbreaker command. onEnable saves the
 * default config, builds the two persistent-data keys, reads the use count and only then registers
 * the listener, which relies on those keys through the getters. Each new item stores the count
 * twice: as a lore line for display and as an integer in its persistent data, which the listener
 * reads and decrements. Player-facing texts come from config entries with built-in fallbacks and
 * are translated from & color codes.
 */
package nomana.bedrockbreaker;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.plugin.java.JavaPlugin;

public class BedrockBreaker extends JavaPlugin {
    
    /**
     * The listener treats an item as a Bedrock Breaker only if the byte stored under this key is
     * 1.
     */
    private NamespacedKey bedrockBreakerKey;
    /**
     * Holds the remaining-use integer, which is the real count; the lore line only mirrors it.
     */
    private NamespacedKey usesKey;
    /**
     * Set only in loadConfig, so a config edit reaches new items after loadConfig runs again;
     * items already given keep their own stored count.
     */
    private int defaultUses;
    
    @Override
    public void onEnable() {
        // Save default config if it doesn't exist
        saveDefaultConfig();
        
        // Initialize keys
        bedrockBreakerKey = new NamespacedKey(this, "bedrock_breaker");
        // Both keys are namespaced by this plugin, so other plugins' data under the same key names
        // does not collide.
        usesKey = new NamespacedKey(this, "uses_remaining");
        
        // Load config
        loadConfig();
        
        // Register event listener
        getServer().getPluginManager().registerEvents(new BedrockBreakerListener(this), this);
    }
    
    private void loadConfig() {
        // Re-reading from disk picks up the file that saveDefaultConfig may just have written.
        reloadConfig();
        // Falls back to 5 when "uses" is absent; with 0 or a negative value the listener's
        // decrement leaves the count at zero or below, so the item is consumed on its first break.
        defaultUses = getConfig().getInt("uses", 5);
    }
    
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Returning false for any other command lets Bukkit show that command's usage text.
        if (command.getName().equalsIgnoreCase("givebedrockbreaker")) {
            // Check permission
            if (!sender.hasPermission("bedrockbreaker.give")) {
                sender.sendMessage(colorize(getConfig().getString("messages.no-permission", "&cYou don't have permission to use this command!")));
                return true;
            }
            
            Player target;
            
            // If no arguments and sender is player, give to sender
            if (args.length == 0 && sender instanceof Player) {
                target = (Player) sender;
            } else if (args.length > 0) {
                // Try to find the specified player
                target = getServer().getPlayer(args[0]);
                if (target == null) {
                    sender.sendMessage(colorize("&cPlayer '" + args[0] + "' not found or not online!"));
                    return true;
                }
            } else {
                sender.sendMessage(colorize("&cUsage: /givebedrockbreaker <player>"));
                return true;
            }
            
            // Create and give the item
            ItemStack bedrockBreaker = createBedrockBreaker();
            // What does not fit in the inventory is dropped at the target's feet
            for (ItemStack leftover : target.getInventory().addItem(bedrockBreaker).values()) {
                // addItem returns only the stacks that did not fit, so nothing is dropped when the
                // inventory has room.
                target.getWorld().dropItem(target.getLocation(), leftover);
            }
            
            // Send messages
            target.sendMessage(colorize(getConfig().getString("messages.item-received", "&aYou received a Bedrock Breaker!")));
            // Reference comparison, so someone giving the item to themselves gets only the
            // received message.
            if (sender != target) {
                sender.sendMessage(colorize("&aGave a Bedrock Breaker to " + target.getName()));
            }
            
            return true;
        }
        
        return false;
    }
    
    public ItemStack createBedrockBreaker() {
        ItemStack bedrockBreaker = new ItemStack(Material.GOLDEN_PICKAXE);
        ItemMeta meta = bedrockBreaker.getItemMeta();
        
        // Set display name
        meta.setDisplayName(ChatColor.GOLD + "Bedrock Breaker");
        
        // Set lore
        List<String> lore = new ArrayList<>();
        lore.add(ChatColor.GRAY + "A mystical pickaxe capable of breaking");
        lore.add(ChatColor.GRAY + "bedrock in the nether roof.");
        lore.add("");
        // The listener finds this line by the text "Uses remaining:", so that label must stay as
        // it is.
        lore.add(ChatColor.YELLOW + "Uses remaining: " + defaultUses);
        lore.add("");
        lore.add(ChatColor.RED + "Requirements:");
        lore.add(ChatColor.GRAY + "- Must be in the Nether");
        lore.add(ChatColor.GRAY + "- Must target bedrock");
        lore.add(ChatColor.GRAY + "- Must be at nether roof height");
        meta.setLore(lore);
        
        // Add enchant glow
        meta.addEnchant(Enchantment.DURABILITY, 1, true);
        meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        
        // Add persistent data
        meta.getPersistentDataContainer().set(bedrockBreakerKey, PersistentDataType.BYTE, (byte) 1);
        meta.getPersistentDataContainer().set(usesKey, PersistentDataType.INTEGER, defaultUses);
        
        // getItemMeta hands back a copy, so edits take effect only once it is set back on the
        // stack.
        bedrockBreaker.setItemMeta(meta);
        return bedrockBreaker;
    }
    
    public String colorize(String message) {
        // Turns & codes such as "&c" into Minecraft section-sign color codes.
        return ChatColor.translateAlternateColorCodes('&', message);
    }
    
    public NamespacedKey getBedrockBreakerKey() {
        return bedrockBreakerKey;
    }
    
    public NamespacedKey getUsesKey() {
        return usesKey;
    }
}
