// Stand-in: Minecraft's enchantments. Each constant prints as its field name.
package net.minecraft.world.item.enchantment;

public enum Enchantments {
    f_44965_, f_44977_, f_44986_
}
