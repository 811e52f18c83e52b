/*
 * Applies the event-driven abilities for entities whose persistent data holds a ChaosAbility
 * string. When such an entity is hurt, False_Vessel swaps it for a named Ravager once the hit
 * would take it below 90% of m_21233_, and Echo_Multiplier may spawn a tagged copy. When a tagged
 * attacker deals damage, Lifesteal heals it and Shield_Breaker puts a player's in-use item on
 * cooldown. On death, Volatile_Remnant explodes and Arcane_Hoarder drops items.
 */
package com.quarotro.chaosmobs.events;

import com.quarotro.chaosmobs.abilities.MobAbility;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Static handlers registered on the Forge event bus for the chaosmobs mod id.
 */
@Mod.EventBusSubscriber(modid = "chaosmobs")
public class AbilityLogic {

    @SubscribeEvent
    public static void onMobHurt(LivingHurtEvent event) {
        LivingEntity entity = event.getEntity();
        if (entity.m_9236_().f_46443_) return;

        String abilityName = entity.getPersistentData().m_128461_("ChaosAbility");
        if (abilityName.isEmpty()) return;

        MobAbility ability;
        // A name that matches no constant, such as TRANSFORMED_BEAST or a differently cased name,
        // makes valueOf throw, so that entity gets no hurt effects.
        try { ability = MobAbility.valueOf(abilityName); } catch (Exception e) { return; }

        // --- LOGICA DE TRANSFORMACIÓN (False Vessel) ---
        if (ability == MobAbility.False_Vessel) {
            // Example: with m_21233_ at 20 and m_21223_ at 20, a hit of 3 leaves 17, which is
            // below 18, so it triggers; a hit of 1 leaves 19, so it does not.
            if (entity.m_21223_() - event.getAmount() < entity.m_21233_() * 0.9f) {
                entity.m_146870_();
                Mob boss = EntityType.f_20518_.m_20615_(entity.m_9236_());
                if (boss != null) {
                    boss.m_6034_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
                    // The replacement's tag is not a constant, so its later hits return at the
                    // valueOf check and it never transforms again.
                    boss.getPersistentData().m_128359_("ChaosAbility", "TRANSFORMED_BEAST");
                    boss.m_6593_(Component.m_237113_("§4§lThe Ancient Abomination"));
                    boss.m_20340_(true);
                    entity.m_9236_().m_7967_(boss);
                    ((ServerLevel)entity.m_9236_()).m_8767_(ParticleTypes.f_123812_, entity.m_20185_(), entity.m_20186_()+1, entity.m_20189_(), 1, 0, 0, 0, 0);
                    ((ServerLevel)entity.m_9236_()).m_5594_(null, boss.m_20183_(), SoundEvents.f_12358_, SoundSource.HOSTILE, 1.5f, 0.5f);
                }
                return;
            }
        }

        // --- LOGICA DE MULTIPLICACIÓN (Echo Multiplier) ---
        if (ability == MobAbility.Echo_Multiplier && entity instanceof Mob original) {
            // Each hurt event rolls separately, and clones carry the same tag, so clones can
            // produce clones of their own.
            if (entity.m_9236_().f_46441_.m_188501_() < 0.4f) { // 40% de probabilidad
                Mob clone = (Mob) original.m_6095_().m_20615_(entity.m_9236_());
                if (clone != null) {
                    // Shifts the clone on x and z by a random amount minus 0.5 so it does not sit
                    // exactly inside the original.
                    clone.m_6034_(entity.m_20185_() + (entity.m_9236_().f_46441_.m_188500_() - 0.5), entity.m_20186_(), entity.m_20189_() + (entity.m_9236_().f_46441_.m_188500_() - 0.5));
                    clone.getPersistentData().m_128359_("ChaosAbility", "Echo_Multiplier");
                    // LivingHurtEvent fires before the damage is applied, so the clone copies the
                    // original's m_21223_ from before this hit.
                    clone.m_21153_(entity.m_21223_());
                    entity.m_9236_().m_7967_(clone);
                    ((ServerLevel)entity.m_9236_()).m_8767_(ParticleTypes.f_123796_, clone.m_20185_(), clone.m_20186_()+1, clone.m_20189_(), 5, 0.2, 0.2, 0.2, 0.05);
                }
            }
        }
    }

    @SubscribeEvent
    public static void onMobAttack(LivingDamageEvent event) {
        if (event.getSource().m_7639_() instanceof LivingEntity attacker) {
            String ability = attacker.getPersistentData().m_128461_("ChaosAbility");
            if (ability.isEmpty()) return;

            // Lifesteal
            if (ability.equals("Lifesteal")) {
                // Example: 8 damage heals the attacker by 4, whether the target is a player or
                // not.
                float heal = event.getAmount() * 0.5f;
                attacker.m_5634_(heal);
                if (attacker.m_9236_() instanceof ServerLevel sl) {
                    sl.m_8767_(ParticleTypes.f_123798_, attacker.m_20185_(), attacker.m_20186_()+1.5, attacker.m_20189_(), 3, 0.1, 0.1, 0.1, 0.02);
                }
            }

            // Shield Breaker (Stun)
            if (ability.equals("Shield_Breaker") && event.getEntity() instanceof Player player) {
                if (player.m_21254_()) {
                    player.m_36335_().m_41524_(player.m_21211_().m_41720_(), 100); // 5s cooldown
                    player.m_5810_(); // Stop using item
                    player.m_9236_().m_7605_(player, (byte) 30); // Shield break sound/particles
                }
            }
        }
    }

    @SubscribeEvent
    public static void onMobDeath(LivingDeathEvent event) {
        LivingEntity entity = event.getEntity();
        if (entity.m_9236_().f_46443_) return;
        String ability = entity.getPersistentData().m_128461_("ChaosAbility");
        if (ability.isEmpty()) return;

        if (ability.equals("Volatile_Remnant")) {
            entity.m_9236_().m_255391_(entity, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 4.0f, false, Level.ExplosionInteraction.MOB);
        }

        if (ability.equals("Arcane_Hoarder")) {
            // The second stack is always twice the first; a count of 2 drops 2 and 4 items.
            int count = entity.m_9236_().f_46441_.m_188503_(3) + 1;
            entity.m_19983_(new ItemStack(Items.f_42415_, count));
            entity.m_19983_(new ItemStack(Items.f_42417_, count * 2));
            ((ServerLevel)entity.m_9236_()).m_8767_(ParticleTypes.f_123748_, entity.m_20185_(), entity.m_20186_()+1, entity.m_20189_(), 10, 0.5, 0.5, 0.5, 0.1);
        }
    }
}
