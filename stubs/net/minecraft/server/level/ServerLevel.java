// Stand-in: Minecraft's server level, the one level of the console server.
package net.minecraft.server.level;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ServerLevel extends Level {
    public ServerLevel(long seed) {
        super(seed);
    }

    /**
     * Returns count here; Minecraft returns how many players received the particles.
     */
    public int m_8767_(ParticleTypes particle, double x, double y, double z, int count,
                       double dx, double dy, double dz, double speed) {
        show("particle " + particle + " x" + count + " at " + new Vec3(x, y, z));
        return count;
    }

    public Iterable<Entity> m_8583_() {
        return List.copyOf(entities);
    }
}
