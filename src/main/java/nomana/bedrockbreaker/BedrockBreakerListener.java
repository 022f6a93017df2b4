/*
 * Reacts when a player left-clicks a block while holding a tagged Bedrock Breaker. The click is
 * cancelled first, then three checks run in order: Nether dimension, bedrock block, roof height.
 * Each failing check sends its configured message and stops. On success the block becomes air and
 * the stored use count drops by one; the lore and message are updated, or the item is removed from
 * the main hand once the count reaches zero.
 */
package nomana.bedrockbreaker;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.persistence.PersistentDataType;

public class BedrockBreakerListener implements Listener {
    
    private final BedrockBreaker plugin;
    // Nether roof is typically at y=127
    private static final int NETHER_ROOF_HEIGHT = 127;
    
    public BedrockBreakerListener(BedrockBreaker plugin) {
        this.plugin = plugin;
    }
    
    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent event) {
        // Only handle left clicks on blocks
        if (event.getAction() != Action.LEFT_CLICK_BLOCK) return;
        
        Player player = event.getPlayer();
        ItemStack item = player.getInventory().getItemInMainHand();
        Block targetBlock = event.getClickedBlock();
        
        if (targetBlock == null) return;
        
        // Check if player is holding the bedrock breaker
        if (!isBedrockBreaker(item)) return;
        
        // Cancel the event to prevent normal block breaking
        event.setCancelled(true);
        
        // Check if in nether
        if (player.getWorld().getEnvironment() != World.Environment.NETHER) {
            player.sendMessage(plugin.colorize(plugin.getConfig().getString("messages.wrong-dimension", 
                "&cThe Bedrock Breaker only works in the Nether!")));
            return;
        }
        
        // Check if block is bedrock
        if (targetBlock.getType() != Material.BEDROCK) {
            player.sendMessage(plugin.colorize(plugin.getConfig().getString("messages.wrong-block", 
                "&cThe Bedrock Breaker only works on bedrock blocks!")));
            return;
        }
        
        // Check if at nether roof height (roof bedrock spans its top five layers)
        if (targetBlock.getY() < NETHER_ROOF_HEIGHT - 4) {
            player.sendMessage(plugin.colorize(plugin.getConfig().getString("messages.wrong-height", 
                "&cThe Bedrock Breaker only works on the nether roof!")));
            return;
        }
        
        // Get uses remaining
        ItemMeta meta = item.getItemMeta();
        PersistentDataContainer container = meta.getPersistentDataContainer();
        // Reads the count that createBedrockBreaker wrote into the item's persistent data.
        int uses = container.get(plugin.getUsesKey(), PersistentDataType.INTEGER);
        
        // Break the bedrock block
        targetBlock.setType(Material.AIR);
        
        // Decrease uses
        uses--;
        
        // An item starting at 5 goes to 4 and is kept; one at 1 goes to 0 and is removed, so N
        // uses break N blocks.
        if (uses > 0) {
            // Update uses in item
            container.set(plugin.getUsesKey(), PersistentDataType.INTEGER, uses);
            
            // Update lore
            List<String> lore = meta.getLore();
            // Only the first line containing the label is rewritten; "&e" gives the same yellow
            // the line was created with.
            for (int i = 0; i < lore.size(); i++) {
                if (lore.get(i).contains("Uses remaining:")) {
                    lore.set(i, plugin.colorize("&eUses remaining: " + uses));
                    break;
                }
            }
            meta.setLore(lore);
            // The meta is a copy, so the new count and lore are saved only by setting it back on
            // the item.
            item.setItemMeta(meta);
            
            String message = plugin.getConfig().getString("messages.block-broken", 
                "&aBedrock broken! &e{uses} &auses remaining.");
            // The {uses} placeholder in the configured message is replaced with the new count.
            player.sendMessage(plugin.colorize(message.replace("{uses}", String.valueOf(uses))));
        } else {
            // Remove item when uses run out
            player.getInventory().setItemInMainHand(null);
            player.sendMessage(plugin.colorize(plugin.getConfig().getString("messages.item-consumed", 
                "&cYour Bedrock Breaker has been consumed!")));
        }
    }
    
    private boolean isBedrockBreaker(ItemStack item) {
        // The cheap material check runs before the metadata is read.
        if (item == null || item.getType() != Material.GOLDEN_PICKAXE) return false;
        
        ItemMeta meta = item.getItemMeta();
        if (meta == null) return false;
        
        PersistentDataContainer container = meta.getPersistentDataContainer();
        Byte value = container.get(plugin.getBedrockBreakerKey(), PersistentDataType.BYTE);
        
        // A missing tag or any byte other than 1 means the item is not a Bedrock Breaker.
        return value != null && value == 1;
    }
}
