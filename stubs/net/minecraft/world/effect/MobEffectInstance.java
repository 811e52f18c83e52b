// Stand-in: Minecraft's effect on an entity, with its amplifier and duration in ticks.
package net.minecraft.world.effect;

public class MobEffectInstance {
    public final MobEffects effect;
    public final int amplifier;
    public final int duration;

    public MobEffectInstance(MobEffects effect, int duration, int amplifier) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public MobEffectInstance(MobEffects effect, int duration, int amplifier, boolean ambient, boolean visible) {
        this(effect, duration, amplifier);
    }

    @Override
    public String toString() {
        return effect + " " + amplifier + " " + duration;
    }
}
