// Stand-in: Minecraft's small fireball, moving along the given direction.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class SmallFireball extends Projectile {
    public SmallFireball(Level level, LivingEntity owner, double dx, double dy, double dz) {
        this(level, owner.m_20185_(), owner.m_20186_(), owner.m_20189_(), dx, dy, dz);
    }

    public SmallFireball(Level level, double x, double y, double z, double dx, double dy, double dz) {
        this.level = level;
        m_6034_(x, y, z);
        // Direction becomes motion unscaled; Minecraft normalizes it into acceleration.
        m_20334_(dx, dy, dz);
    }
}
