// Stand-in: Minecraft's sound events. Each constant prints as its field name.
package net.minecraft.sounds;

public enum SoundEvents {
    f_12090_, f_12358_
}
