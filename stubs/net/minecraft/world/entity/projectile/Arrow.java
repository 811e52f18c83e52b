// Stand-in: Minecraft's arrow, starting at its shooter.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Arrow extends AbstractArrow {
    /**
     * No owner is set, unlike Minecraft.
     */
    public Arrow(Level level, LivingEntity shooter) {
        this.level = level;
        m_6034_(shooter.m_20185_(), shooter.m_20227_(0.9), shooter.m_20189_());
    }
}
