// Stand-in: Minecraft's mob effects. Each constant prints as its field name.
package net.minecraft.world.effect;

public enum MobEffects {
    f_19596_, f_19604_, f_19609_, f_19610_, f_19615_, f_19620_
}
