// Stand-in: Minecraft's damage source; m_7639_ is the attacker, if any.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public record DamageSource(Entity m_7639_) {
}
