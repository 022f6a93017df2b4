// Stand-in for item meta; the glint and tooltip are the client's to draw.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.persistence.PersistentDataContainer;

public class ItemMeta {
    private String displayName;
    private List<String> lore;
    private final PersistentDataContainer container = new PersistentDataContainer();

    public String getDisplayName() { return displayName; }
    public void setDisplayName(String name) { displayName = name; }
    /**
     * With no lore set this throws, where Bukkit's getLore gives null.
     */
    public List<String> getLore() { return new ArrayList<>(lore); }
    public void setLore(List<String> lore) { this.lore = new ArrayList<>(lore); }

    /**
     * Both bodies are empty here, while Bukkit records the enchantment and the item flags on the
     * meta.
     */
    public void addEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction) { }
    public void addItemFlags(ItemFlag... itemFlags) { }
    public PersistentDataContainer getPersistentDataContainer() { return container; }

    public ItemMeta copy() {
        ItemMeta copy = new ItemMeta();
        copy.displayName = displayName;
        copy.lore = lore;
        container.copyTo(copy.container);
        return copy;
    }
}
