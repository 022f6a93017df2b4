// Stand-in for a player's 36 slots, the first being the main hand.
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.HashMap;

public class PlayerInventory {
    private final ItemStack[] slots = new ItemStack[36];

    /**
     * Empty gives null here; Bukkit gives an AIR stack.
     */
    public ItemStack getItemInMainHand() { return slots[0]; }
    public void setItemInMainHand(ItemStack item) { slots[0] = item; }

    // Each item takes the first empty slot; what did not fit comes back under its index in items
    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> leftovers = new HashMap<>();
        for (int i = 0; i < items.length; i++) {
            int slot = Arrays.asList(slots).indexOf(null);
            if (slot < 0) {
                leftovers.put(i, items[i]);
            } else {
                slots[slot] = items[i];
            }
        }
        return leftovers;
    }
}
