// Stand-in: Minecraft's sound categories. Each constant prints as its field name.
package net.minecraft.sounds;

public enum SoundSource {
    HOSTILE, AMBIENT
}
