/*
 * Turns some newly joined PathfinderMobs, villagers excepted, into chaos mobs. A mob already
 * tagged with ChaosAbility only gets its targeting goals back. An untagged one rolls against a
 * chance that rises with the day count, and on a hit it gets a random MobAbility name, goals and,
 * for elite names, gear. The static state is shared by all levels: globalChaosMode forces the
 * chance to 1, and lastDifficultyPhase makes each phase broadcast once until it is reset.
 */
package com.quarotro.chaosmobs.events;

import com.quarotro.chaosmobs.abilities.MobAbility;

import java.util.List;
import java.util.Random;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "chaosmobs")
public class MobEventHandler {
    private static final Random RANDOM = new Random();
    /**
     * This field is public and mutable. While it is true the day phases are skipped, so
     * lastDifficultyPhase is neither announced nor reset.
     */
    public static boolean globalChaosMode = false;
    private static int lastDifficultyPhase = 0;

    private static final List<String> ELITE_ABILITIES = List.of(
            "Celestial_Strike", "Pyroclast_Volley", "Gravity_Anomaly",
            "Wither_Reaper", "Volatile_Remnant", "Singularity_Vortex",
            "Storm_Herald", "False_Vessel", "Necromancer", "Shield_Breaker", "Lifesteal"
    );

    @SubscribeEvent
    public static void onMobSpawn(EntityJoinLevelEvent event) {
        if (event.getLevel().m_5776_()) return;

        if (event.getEntity() instanceof PathfinderMob mob && !(event.getEntity() instanceof Villager)) {
            // Check if ability is already assigned in persistent data. Goals are not saved, so a
            // tagged mob that loads again gets its goals back here and keeps its ability.
            if (mob.getPersistentData().m_128441_("ChaosAbility")) {
                mob.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(mob, Player.class, true));
                if (mob.m_21204_().m_22171_(Attributes.f_22281_) && !(mob instanceof Skeleton)) {
                    mob.f_21345_.m_25352_(2, new MeleeAttackGoal(mob, 1.2D, false));
                }
                // Returning here skips the roll, so a tagged mob is never given a second ability.
                return;
            }

            long totalTicks = event.getLevel().m_8044_();
            // Whole days come from the tick count: 130000 / 24000 is 5, which falls in the 20%
            // branch.
            long dayCount = totalTicks / 24000L;
            float spawnChance;

            if (globalChaosMode) {
                spawnChance = 1.0f;
            } else if (dayCount < 5) {
                spawnChance = 0.10f;
                // Resetting to 0 lets both announcements fire again if the day count drops back
                // below 5.
                lastDifficultyPhase = 0;
            } else if (dayCount < 15) {
                spawnChance = 0.20f;
                checkAndAnnounce(event, 1, "§6The air feels heavier... Chaos is spreading. §7(Difficulty: 20%)");
            } else {
                spawnChance = 0.35f;
                checkAndAnnounce(event, 2, "§4§lThe Anomaly has taken root! Total Chaos begins. §7(Difficulty: 35%)");
            }

            if (RANDOM.nextFloat() < spawnChance) {
                assignChaosMob(mob);
            }
        }
    }

    private static void checkAndAnnounce(EntityJoinLevelEvent event, int phase, String message) {
        // Only a rise broadcasts, so reaching phase 2 straight from 0 skips the phase 1 message
        // until a reset.
        if (lastDifficultyPhase < phase) {
            lastDifficultyPhase = phase;
            for (Player player : event.getLevel().m_6907_()) {
                player.m_213846_(Component.m_237113_(message));
                event.getLevel().m_5594_(null, player.m_20183_(),
                        SoundEvents.f_12090_, SoundSource.AMBIENT, 1.0f, 0.5f);
            }
        }
    }

    private static void assignChaosMob(PathfinderMob mob) {
        MobAbility[] abilities = MobAbility.values();
        MobAbility chosen = abilities[RANDOM.nextInt(abilities.length)];
        // NONE is remapped rather than rerolled, so with n constants Kinetic_Surge has chance 2/n
        // and every other non-NONE value has 1/n.
        if (chosen == MobAbility.NONE) chosen = MobAbility.Kinetic_Surge;

        String abilityName = chosen.name();

        // Tag the mob so the ability persists across session loads
        mob.getPersistentData().m_128359_("ChaosAbility", abilityName);

        // Abilities outside this list, such as Kinetic_Surge, get goals but keep their existing
        // gear.
        if (ELITE_ABILITIES.contains(abilityName)) {
            applyChaosEquipment(mob);
        }

        // Goals are added on every assignment. The melee goal is added only when the same
        // attribute check used for weapons passes, and never to a skeleton, which keeps its bow.
        mob.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(mob, Player.class, true));
        if (mob.m_21204_().m_22171_(Attributes.f_22281_) && !(mob instanceof Skeleton)) {
            mob.f_21345_.m_25352_(2, new MeleeAttackGoal(mob, 1.2D, false));
        }
    }

    private static void applyChaosEquipment(PathfinderMob mob) {
        // Skeletons pass this check without the attribute and always get the f_42411_ item. Other
        // mobs qualify only through the attribute check.
        if (mob.m_21204_().m_22171_(Attributes.f_22281_) || mob instanceof Skeleton) {
            // One 30% roll sets the weapon tier, the armour tier and the weapon's enchantment
            // level, 5 against 3.
            boolean isElite = RANDOM.nextFloat() < 0.30f;
            ItemStack weapon = (mob instanceof Skeleton) ? new ItemStack(Items.f_42411_) : new ItemStack(isElite ? Items.f_42393_ : Items.f_42388_);
            weapon.m_41663_(Enchantments.f_44977_, isElite ? 5 : 3);
            mob.m_8061_(EquipmentSlot.MAINHAND, weapon);
            mob.m_8061_(EquipmentSlot.HEAD, enchantPiece(new ItemStack(isElite ? Items.f_42480_ : Items.f_42472_)));
            mob.m_8061_(EquipmentSlot.CHEST, enchantPiece(new ItemStack(isElite ? Items.f_42481_ : Items.f_42473_)));
            mob.m_8061_(EquipmentSlot.LEGS, enchantPiece(new ItemStack(isElite ? Items.f_42482_ : Items.f_42474_)));
            mob.m_8061_(EquipmentSlot.FEET, enchantPiece(new ItemStack(isElite ? Items.f_42483_ : Items.f_42475_)));
            // Only MAINHAND and HEAD get a value here, and the other three armour slots keep what
            // they had.
            mob.m_21409_(EquipmentSlot.MAINHAND, 0.08f);
            mob.m_21409_(EquipmentSlot.HEAD, 0.05f);
        }
    }

    private static ItemStack enchantPiece(ItemStack stack) {
        // Every armour piece gets the same two enchantments at levels 4 and 3, and the stack
        // passed in is changed and returned.
        stack.m_41663_(Enchantments.f_44965_, 4);
        stack.m_41663_(Enchantments.f_44986_, 3);
        return stack;
    }
}
