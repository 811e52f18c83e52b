// Stand-in: Minecraft's mob, with goals, a target and drop chances.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;

public class Mob extends LivingEntity {
    public final GoalSelector f_21345_ = new GoalSelector();
    public final GoalSelector f_21346_ = new GoalSelector();
    public final Map<EquipmentSlot, Float> dropChances = new EnumMap<>(EquipmentSlot.class);
    private LivingEntity target;

    public LivingEntity m_5448_() {
        return target;
    }

    public void m_6710_(LivingEntity target) {
        this.target = target;
    }

    public void m_21409_(EquipmentSlot slot, float chance) {
        dropChances.put(slot, chance);
    }

    /** While it has no target, a target goal picks one. */
    @Override
    public void tick() {
        // Only target goals act here, and a target is kept even after it dies, while Minecraft's
        // target goals drop a dead one.
        super.tick();
        for (Object goal : f_21346_.keySet()) {
            if (target == null && goal instanceof NearestAttackableTargetGoal<?> targetGoal) target = targetGoal.pick();
        }
    }

    @Override
    public String toString() {
        return super.toString() + " dropChances=" + dropChances + " goals=" + f_21345_ + " targetGoals=" + f_21346_
                + " target=" + (target == null ? "none" : target.id);
    }
}
