/*
 * Keeps a boss bar over tagged mobs while players are near. Each LivingTickEvent reads
 * ChaosAbility from the mob's persistent data, and only a Monster with a name in
 * BOSS_BAR_ABILITIES and ServerPlayer instances in range keeps one; every other path calls
 * removeBar. Bars sit in the static activeBars map, are built on the first qualifying tick, are
 * refreshed on every tick after that, and are cleared by onMobLeave.
 */
package com.quarotro.chaosmobs.events;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.BossEvent;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Monster;
import net.minecraftforge.event.entity.EntityLeaveLevelEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "chaosmobs")
public class ChaosBossBarHandler {
    /**
     * Keyed by entity UUID. Entries are dropped only through removeBar, which runs when a mob
     * fails a check on one of its ticks or leaves the level.
     */
    private static final Map<UUID, ServerBossEvent> activeBars = new HashMap<>();
    private static final List<String> BOSS_BAR_ABILITIES = List.of(
            "Celestial_Strike", "Pyroclast_Volley", "Gravity_Anomaly",
            "Wither_Reaper", "Volatile_Remnant", "Singularity_Vortex",
            "Storm_Herald", "TRANSFORMED_BEAST"
    );

    @SubscribeEvent
    public static void onMobTick(LivingEvent.LivingTickEvent event) {
        if (event.getEntity().m_9236_().f_46443_ || !(event.getEntity() instanceof Mob mob)) return;

        // Get ability from Persistent Data (survives reloads)
        String abilityName = event.getEntity().getPersistentData().m_128461_("ChaosAbility");

        // A non-listed or empty name, or a mob that is not a Monster, drops any bar the mob
        // already had.
        if (abilityName.isEmpty() || !BOSS_BAR_ABILITIES.contains(abilityName) || !(mob instanceof Monster)) {
            removeBar(event.getEntity());
            return;
        }

        List<ServerPlayer> playersNear = event.getEntity().m_9236_().m_45976_(
                ServerPlayer.class, event.getEntity().m_20191_().m_82400_(15.0)
        );

        // Once players come back in range, computeIfAbsent rebuilds the removed entry.
        if (playersNear.isEmpty() || !event.getEntity().m_6084_()) {
            removeBar(event.getEntity());
            return;
        }

        // Name and colour are set only when the UUID has no entry, so a tag that switches to
        // another listed ability keeps the old bar until removeBar runs.
        ServerBossEvent bar = activeBars.computeIfAbsent(event.getEntity().m_20148_(), id -> {
            BossEvent.BossBarColor color = getBarColor(abilityName);
            String displayName = formatName(abilityName);
            return new ServerBossEvent(Component.m_237113_(displayName), color, BossEvent.BossBarOverlay.NOTCHED_10);
        });

        // Ratio of m_21223_ to m_21233_: 30 over 60 gives 0.5.
        bar.m_142711_(event.getEntity().m_21223_() / event.getEntity().m_21233_());
        // Walking a copy keeps the loop intact if m_6539_ changes m_8324_. Players gone from
        // playersNear are dropped before every nearby one is passed to m_6543_.
        new ArrayList<>(bar.m_8324_()).forEach(p -> { if (!playersNear.contains(p)) bar.m_6539_(p); });
        playersNear.forEach(bar::m_6543_);
    }

    @SubscribeEvent
    public static void onMobLeave(EntityLeaveLevelEvent event) {
        // A mob that despawns, is discarded or unloads ticks no more, so its bar goes here.
        if (event.getEntity() instanceof LivingEntity living) removeBar(living);
    }

    private static BossEvent.BossBarColor getBarColor(String ability) {
        return switch (ability) {
            case "TRANSFORMED_BEAST", "Celestial_Strike", "Volatile_Remnant", "Pyroclast_Volley" -> BossEvent.BossBarColor.RED;
            case "Wither_Reaper" -> BossEvent.BossBarColor.PURPLE;
            case "Gravity_Anomaly", "Singularity_Vortex" -> BossEvent.BossBarColor.PINK;
            case "Storm_Herald" -> BossEvent.BossBarColor.WHITE;
            default -> BossEvent.BossBarColor.YELLOW;
        };
    }

    private static void removeBar(LivingEntity entity) {
        ServerBossEvent bar = activeBars.remove(entity.m_20148_());
        // An entity with no entry gives null, so repeat calls do nothing.
        if (bar != null) bar.m_7706_();
    }

    private static String formatName(String name) {
        if (name.equals("TRANSFORMED_BEAST")) return "§4§lThe Ancient Abomination";
        // Other names lose their underscores and gain §c§l, so Storm_Herald becomes §c§lStorm
        // Herald.
        String cleanName = name.replace("_", " ");
        return "§c§l" + cleanName;
    }
}
