// Stand-in: Minecraft's item stack, with its enchantments.
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.item.enchantment.Enchantments;

public class ItemStack {
    private final Items item;
    private final int count;
    private final Map<Enchantments, Integer> enchantments = new LinkedHashMap<>();

    public ItemStack(Items item) {
        this(item, 1);
    }

    public ItemStack(Items item, int count) {
        this.item = item;
        this.count = count;
    }

    public void m_41663_(Enchantments enchantment, int level) {
        enchantments.put(enchantment, level);
    }

    public Items m_41720_() {
        return item;
    }

    @Override
    public String toString() {
        // Lists enchantments too; Minecraft's stack prints only count and item.
        return count + " " + item + (enchantments.isEmpty() ? "" : " " + enchantments);
    }
}
