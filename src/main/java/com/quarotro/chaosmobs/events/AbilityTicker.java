/*
 * Drives the ongoing abilities once per living-entity tick for entities whose ChaosAbility tag is
 * present and is neither NONE nor False_Vessel. The entity's own counter, read into tick, spreads
 * the work out: themed particles every 8 ticks, player auras and the Vitality_Core heal every 20,
 * attacks on the mob's target every 40, 50 or 100, and passive effects every tick. Every check
 * compares the tag text exactly, and since the counter belongs to each entity, mobs with the same
 * ability need not fire together.
 */
package com.quarotro.chaosmobs.events;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.SmallFireball;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "chaosmobs")
public class AbilityTicker {

    @SubscribeEvent
    public static void onMobTick(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();
        if (entity.m_9236_().f_46443_) return;

        String ability = entity.getPersistentData().m_128461_("ChaosAbility");
        // TRANSFORMED_BEAST and any unrecognised name pass this check but match no branch below,
        // so for them only the final f_19794_ assignment has an effect.
        if (ability.isEmpty() || ability.equals("NONE") || ability.equals("False_Vessel")) return;

        Level level = entity.m_9236_();
        int tick = entity.f_19797_;

        // --- PARTICULAS ---
        ServerLevel sl = (ServerLevel) level;
        // The branches form an else-if chain, so each ability shows at most one particle kind. The
        // last branch uses contains, so any tag containing Gilded, Hoarder or Multiplier, such as
        // Echo_Multiplier, shows it. Lifesteal, Shield_Breaker, Quiver_Burst, Weaver_Nest,
        // Vitality_Core and Mirage_Caster match none.
        if (tick % 8 == 0) {
            // Combate (Llamas)
            if (ability.equals("Pyroclast_Volley") || ability.equals("Celestial_Strike") || ability.equals("Volatile_Remnant"))
                sl.m_8767_(ParticleTypes.f_123744_, entity.m_20185_(), entity.m_20186_()+1, entity.m_20189_(), 3, 0.2, 0.2, 0.2, 0.05);
            // Storm (Eléctrico)
            else if (ability.equals("Storm_Herald") || ability.equals("Kinetic_Surge") || ability.equals("Resonant_Blast")) {
                sl.m_8767_(ParticleTypes.f_175830_, entity.m_20185_(), entity.m_20186_()+1.5, entity.m_20189_(), 2, 0.2, 0.2, 0.2, 0.02);
            }
            // Frozen / Toxic
            else if (ability.equals("Cryogenic_Beam") || ability.equals("Obsidian_Mist") || ability.equals("Vertigo_Haze"))
                sl.m_8767_(ParticleTypes.f_123763_, entity.m_20185_(), entity.m_20186_()+1, entity.m_20189_(), 3, 0.3, 0.3, 0.3, 0.01);
            // Místico / Oscuro
            else if (ability.equals("Wither_Reaper") || ability.equals("Spectral_Phase") || ability.equals("Void_Shroud") || ability.equals("Necromancer"))
                sl.m_8767_(ParticleTypes.f_123746_, entity.m_20185_(), entity.m_20186_()+1, entity.m_20189_(), 3, 0.2, 0.2, 0.2, 0.02);
            // Arcano
            else if (ability.equals("Ascension_Field") || ability.equals("Gravity_Anomaly") || ability.equals("Rift_Walker") || ability.equals("Singularity_Vortex") || ability.equals("Chaos_Bolt"))
                sl.m_8767_(ParticleTypes.f_123771_, entity.m_20185_(), entity.m_20186_()+1, entity.m_20189_(), 4, 0.3, 0.3, 0.3, 0.05);
            // Economía
            else if (ability.contains("Gilded") || ability.contains("Hoarder") || ability.contains("Multiplier"))
                sl.m_8767_(ParticleTypes.f_123810_, entity.m_20185_(), entity.m_20186_()+1, entity.m_20189_(), 2, 0.3, 0.3, 0.3, 0.02);
        }

        // --- AURAS (Cada 20 ticks) ---
        if (tick % 20 == 0) {
            // Each player found around the entity is refreshed every 20 ticks. The effect
            // durations of 40, 60 and 100 ticks outlast that period, so the effects stay on
            // without gaps while the player remains near.
            level.m_45976_(Player.class, entity.m_20191_().m_82400_(6.0)).forEach(p -> {
                // Ascension
                if (ability.equals("Ascension_Field")) p.m_7292_(new MobEffectInstance(MobEffects.f_19620_, 40, 0));
                // Obsidian
                if (ability.equals("Obsidian_Mist")) p.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 60, 0));
                // Vertigo
                if (ability.equals("Vertigo_Haze")) p.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 100, 0));
                // Wither
                if (ability.equals("Wither_Reaper")) p.m_7292_(new MobEffectInstance(MobEffects.f_19615_, 40, 1));
                // Singularity Pull
                if (ability.equals("Singularity_Vortex")) {
                    // The pull points from the player toward the mob, because the player's
                    // position is subtracted from the entity's.
                    Vec3 pull = entity.m_20182_().m_82546_(p.m_20182_()).m_82541_().m_82490_(0.3);
                    p.m_5997_(pull.f_82479_, pull.f_82480_, pull.f_82481_);
                    p.f_19864_ = true;
                }
                // Gravity Push
                if (ability.equals("Gravity_Anomaly")) {
                    // Keeps the player's x and z motion and sets the vertical part to 1.2, once
                    // every 20 ticks.
                    p.m_20334_(p.m_20184_().f_82479_, 1.2, p.m_20184_().f_82481_);
                    p.f_19864_ = true;
                }
            });

            // Vitality Regen
            if (ability.equals("Vitality_Core")) {
                // Heals by 1 any Mob in the area, tagged or not, including the holder itself when
                // it is a Mob.
                level.m_45976_(Mob.class, entity.m_20191_().m_82400_(5.0)).forEach(m -> m.m_5634_(1f));
            }
        }

        // --- COMBATE Y UTILIDAD (Cada tick o staggered) ---
        if (entity instanceof Mob mob && mob.m_5448_() != null) {
            LivingEntity target = mob.m_5448_();

            // Necromancer (Cada 5s)
            if (ability.equals("Necromancer") && tick % 100 == 0) {
                // Minions get no ChaosAbility tag, so they never summon more minions; they start
                // with the caster's target.
                Zombie minion = EntityType.f_20501_.m_20615_(level);
                if (minion != null) {
                    minion.m_6034_(mob.m_20185_(), mob.m_20186_(), mob.m_20189_());
                    minion.m_6710_(target);
                    level.m_7967_(minion);
                }
            }

            // Chaos Bolt (Mix de Arrow y Fireball)
            if (ability.equals("Chaos_Bolt") && tick % 40 == 0) {
                // Alternamos proyectiles según el tick
                Projectile p = (tick % 80 == 0) ? new SmallFireball(level, mob, target.m_20185_() - mob.m_20185_(), target.m_20227_(0.5) - mob.m_20227_(1.5), target.m_20189_() - mob.m_20189_()) : new Arrow(level, mob);
                // Every multiple of 80 is also a multiple of 40, so the shots alternate: tick 40
                // an arrow, 80 a fireball, 120 an arrow, 160 a fireball.
                p.m_6034_(mob.m_20185_(), mob.m_20227_(1.5), mob.m_20189_());

                // Calculamos la trayectoria hacia el objetivo
                double dX = target.m_20185_() - mob.m_20185_();
                double dY = target.m_20227_(0.5) - mob.m_20227_(1.5);
                double dZ = target.m_20189_() - mob.m_20189_();

                // Only arrows get a heading here; the fireball flies on the direction to the
                // target that it was built with.
                if (p instanceof AbstractArrow arrow) {
                    arrow.m_6686_(dX, dY, dZ, 1.5f, 1.0f);
                }
                level.m_7967_(p);
            }

            // Celestial Strike (Lluvia simple)
            if (ability.equals("Celestial_Strike") && tick % 50 == 0) {
                // Apuntamos hacia abajo directamente sobre el objetivo
                SmallFireball fb = new SmallFireball(level, target.m_20185_(), target.m_20186_() + 10, target.m_20189_(), 0, -1, 0);
                // Every 50 ticks a fireball starts 10 blocks above the target, with the
                // straight-down direction 0, -1, 0.
                level.m_7967_(fb);
            }
        }

        // --- EFECTOS PASIVOS ---
        if (ability.equals("Kinetic_Surge")) entity.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 25, 2, false, false));
        // Both passive effects last 25 ticks and are reapplied every tick, so they hold while the
        // tag is present and run out within 25 ticks of its removal.
        if (ability.equals("Void_Shroud")) entity.m_7292_(new MobEffectInstance(MobEffects.f_19609_, 25, 0, false, false));
        // Assigned on every tick, so any tag other than Spectral_Phase resets f_19794_ to false.
        // Once the tag is removed this line no longer runs, which is why purge and clear reset
        // f_19794_ themselves.
        entity.f_19794_ = ability.equals("Spectral_Phase"); // Noclip

        // Rift Walker (Teleport)
        if (ability.equals("Rift_Walker") && tick % 100 == 0) {
            // Every 100 ticks, x and z each shift by a random integer minus 5, while y stays the
            // same.
            entity.m_20984_(entity.m_20185_() + (level.f_46441_.m_188503_(10) - 5), entity.m_20186_(), entity.m_20189_() + (level.f_46441_.m_188503_(10) - 5), true);
        }
    }
}
