// Stand-in: Minecraft's particle types. Each constant prints as its field name.
package net.minecraft.core.particles;

public enum ParticleTypes {
    f_123744_, f_123746_, f_123748_, f_123763_, f_123771_, f_123796_, f_123798_, f_123810_, f_123812_, f_175830_
}
