// Stand-in: Minecraft's target goal; it picks the nearest living entity of its class within 16
// blocks.
package net.minecraft.world.entity.ai.goal.target;

import java.util.Comparator;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class NearestAttackableTargetGoal<T extends LivingEntity> {
    private final Mob mob;
    private final Class<T> targetClass;

    /**
     * mustSee is ignored; Minecraft's goal checks line of sight when it is true.
     */
    public NearestAttackableTargetGoal(Mob mob, Class<T> targetClass, boolean mustSee) {
        this.mob = mob;
        this.targetClass = targetClass;
    }

    public T pick() {
        return mob.m_9236_().m_6443_(targetClass, mob.m_20191_().m_82400_(16),
                        e -> e != mob && e.m_6084_() && e.m_20238_(mob.m_20182_()) <= 16 * 16)
                .stream().min(Comparator.comparingDouble(e -> e.m_20238_(mob.m_20182_()))).orElse(null);
    }
}
