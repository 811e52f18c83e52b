// Stand-in: Minecraft's living entity: health, effects, equipment, attributes and the item in use.
// A dead one is still ticked for 20 ticks, then leaves the level.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Locale;
import java.util.Map;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public class LivingEntity extends Entity {
    protected float health = 20, maxHealth = 20;
    private int deathTime;
    public ItemStack useItem;
    public final Map<MobEffects, MobEffectInstance> effects = new EnumMap<>(MobEffects.class);
    public final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    protected final AttributeMap attributes = new AttributeMap();

    public float m_21223_() {
        return health;
    }

    public float m_21233_() {
        return maxHealth;
    }

    public void m_21153_(float health) {
        this.health = Math.max(0, Math.min(health, maxHealth));
    }

    public void m_5634_(float amount) {
        if (health > 0) m_21153_(health + amount);
    }

    public void m_7292_(MobEffectInstance effect) {
        effects.put(effect.effect, effect);
    }

    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    public AttributeMap m_21204_() {
        return attributes;
    }

    public boolean m_21254_() {
        return useItem != null;
    }

    public ItemStack m_21211_() {
        return useItem;
    }

    public void m_5810_() {
        useItem = null;
    }

    @Override
    public boolean m_6084_() {
        return super.m_6084_() && health > 0;
    }

    /**
     * Takes the attacker instead of a damage source, and listeners can neither cancel the damage
     * nor change its amount; Minecraft's hurt also cuts it for armor and adds a pause before the
     * next hit.
     */
    public void hurt(Entity attacker, float amount) {
        if (!m_6084_()) return;
        level.bus.post(new LivingHurtEvent(this, amount));
        level.bus.post(new LivingDamageEvent(this, new DamageSource(attacker), amount));
        m_21153_(health - amount);
        if (health <= 0) level.bus.post(new LivingDeathEvent(this));
    }

    @Override
    public void tick() {
        super.tick();
        level.bus.post(new LivingEvent.LivingTickEvent(this));
        if (health <= 0 && ++deathTime >= 20) m_146870_();
    }

    @Override
    public String toString() {
        return super.toString() + String.format(Locale.ROOT, " health=%.1f/%.1f effects=%s equipment=%s",
                health, maxHealth, effects.values(), equipment);
    }
}
