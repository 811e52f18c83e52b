// Stand-in: Minecraft's equipment slots. Each constant prints as its field name.
package net.minecraft.world.entity;

public enum EquipmentSlot {
    MAINHAND, HEAD, CHEST, LEGS, FEET
}
