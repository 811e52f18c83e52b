/*
 * Replaces a living mob with a new Ravager, and only on a ServerLevel. It plays particles and a
 * sound at the mob, creates the Ravager at the mob's position and rotation, and tags it
 * TRANSFORMED_BEAST in its persistent data. It then adds the Ravager to the level and calls
 * m_146870_ on the original.
 */
package com.quarotro.chaosmobs.abilities;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Ravager;

public class TransformerLogic {

    /**
     * Transforma una entidad existente en un ente Caos.
     */
    public static void mutate(LivingEntity originalMob) {
        // On any other level the method returns before doing anything, and the original stays in
        // place.
        if (!(originalMob.m_9236_() instanceof ServerLevel serverLevel)) return;

        // 1. Efecto visual de transformación
        serverLevel.m_8767_(ParticleTypes.f_123812_, originalMob.m_20185_(), originalMob.m_20186_() + 1, originalMob.m_20189_(), 1, 0, 0, 0, 0);
        serverLevel.m_5594_(null, originalMob.m_20183_(), SoundEvents.f_12358_, SoundSource.HOSTILE, 1.5F, 0.5F);

        // 2. Spawnear el "Beast" (un Ravager)
        Ravager chaosBeast = EntityType.f_20518_.m_20615_(serverLevel);
        // If creation returns null, no beast appears, but step 4 still runs on the original.
        if (chaosBeast != null) {
            chaosBeast.m_7678_(originalMob.m_20185_(), originalMob.m_20186_(), originalMob.m_20189_(), originalMob.m_146908_(), originalMob.m_146909_());

            // 3. Transferir habilidades y marcadores
            chaosBeast.getPersistentData().m_128359_("ChaosAbility", "TRANSFORMED_BEAST");
            chaosBeast.m_21153_(chaosBeast.m_21233_());

            serverLevel.m_7967_(chaosBeast);
        }

        // 4. Eliminar al original
        originalMob.m_146870_();
    }
}
