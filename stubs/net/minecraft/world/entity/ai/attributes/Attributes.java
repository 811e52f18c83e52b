// Stand-in: Minecraft's attributes. Each constant prints as its field name.
package net.minecraft.world.entity.ai.attributes;

public enum Attributes {
    f_22281_
}
