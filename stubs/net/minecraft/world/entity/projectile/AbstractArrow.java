// Stand-in: Minecraft's arrow base; shooting sets its motion.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.phys.Vec3;

public class AbstractArrow extends Projectile {
    public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
        Vec3 motion = new Vec3(x, y, z).m_82541_().m_82490_(velocity);
        m_20334_(motion.f_82479_, motion.f_82480_, motion.f_82481_);
    }
}
