/*
 * Checks what happens when mobs join the level: in chaos mode each spawn gets an ability, attack
 * goals and at most one full gear tier, while with chaos mode off the tag chance rises with the
 * day time and each new phase is announced once. Spawns go through spawn lines or straight through
 * m_7967_, and the results are read from the persistent key, goal lists, equipment and drop
 * chances.
 */
package com.quarotro.chaosmobs;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.quarotro.chaosmobs.abilities.MobAbility;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;
import standin.ConsoleServer;

class MobEventHandlerTest extends HostTest {
    /**
     * Abilities that earn drop chances, and a bow for skeletons.
     */
    static final List<String> ELITE = List.of("Celestial_Strike", "Pyroclast_Volley", "Gravity_Anomaly", "Wither_Reaper",
            "Volatile_Remnant", "Singularity_Vortex", "Storm_Herald", "False_Vessel", "Necromancer", "Shield_Breaker", "Lifesteal");
    /**
     * Enchantment suffix that every armour piece in both gear sets carries.
     */
    static final String A = " {f_44965_=4, f_44986_=3}";

    static Mob last(ConsoleServer s) {
        return (Mob) s.level.entities.get(s.level.entities.size() - 1);
    }

    @Test
    void chaosModeGivesEverySpawnAnAbilityGoalsAndEliteGearOfOneTier() {
        ConsoleServer s = server("/chaos world enable");
        String plain = "{MAINHAND=1 f_42388_ {f_44977_=3}, HEAD=1 f_42472_" + A + ", CHEST=1 f_42473_" + A + ", LEGS=1 f_42474_" + A + ", FEET=1 f_42475_" + A + "}";
        String elite = "{MAINHAND=1 f_42393_ {f_44977_=5}, HEAD=1 f_42480_" + A + ", CHEST=1 f_42481_" + A + ", LEGS=1 f_42482_" + A + ", FEET=1 f_42483_" + A + "}";
        Set<String> gear = new HashSet<>();
        // 100 spawns make all three gear outcomes show up.
        for (int i = 0; i < 100; i++) {
            run(s, "spawn zombie 20 64 0");
            Mob zombie = last(s);
            String ability = ability(zombie);
            assertNotEquals(MobAbility.NONE, MobAbility.valueOf(ability));
            assertEquals("[1 NearestAttackableTargetGoal]", zombie.f_21346_.toString());
            assertEquals("[2 MeleeAttackGoal]", zombie.f_21345_.toString());
            gear.add(zombie.equipment.toString());
            // Only elite abilities set drop chances, 0.08 main hand and 0.05 head.
            assertEquals(ELITE.contains(ability) ? "{MAINHAND=0.08, HEAD=0.05}" : "{}", zombie.dropChances.toString());
        }
        // Gear is never mixed: none, the whole plain set or the whole elite set.
        assertEquals(Set.of("{}", plain, elite), gear);
    }

    @Test
    void skeletonsGetABowWhileVillagersAndTaggedMobsAreLeftAlone() {
        ConsoleServer s = server("/chaos world enable", "spawn villager");
        // A villager gets no ability even in chaos mode.
        assertEquals("", ability(s.entity("2")));
        Zombie tagged = EntityType.f_20501_.m_20615_(s.level);
        tagged.getPersistentData().m_128359_("ChaosAbility", "Storm_Herald");
        s.level.m_7967_(tagged);
        assertEquals("Storm_Herald", ability(tagged));
        // A mob that joins already tagged keeps its key and gets no gear, but it still receives
        // both goals.
        assertTrue(tagged.equipment.isEmpty());
        assertEquals("[1 NearestAttackableTargetGoal] [2 MeleeAttackGoal]", tagged.f_21346_ + " " + tagged.f_21345_);
        int bows = 0;
        for (int i = 0; i < 40; i++) {
            run(s, "spawn skeleton 20 64 0");
            // Skeletons get the target goal but no melee goal.
            assertEquals("[1 NearestAttackableTargetGoal] []", last(s).f_21346_ + " " + last(s).f_21345_);
            if (!ELITE.contains(ability(last(s)))) continue;
            assertEquals(Items.f_42411_, last(s).equipment.get(EquipmentSlot.MAINHAND).m_41720_());
            bows++;
        }
        assertTrue(bows > 0);
    }

    @Test
    void withoutChaosModeTheChanceFollowsTheDay() {
        ConsoleServer s = server("/chaos world disable");
        // The shares are sampled, so each is checked within 0.05.
        assertEquals(0.10, taggedShare(s, 0), 0.05);
        assertEquals(0.20, taggedShare(s, 130000), 0.05);
        assertEquals(0.35, taggedShare(s, 400000), 0.05);
    }

    /**
     * Adds 2000 zombies straight to the level at the given day time and returns the share that
     * came out tagged.
     */
    static double taggedShare(ConsoleServer s, long time) {
        s.level.dayTime = time;
        int tagged = 0;
        for (int i = 0; i < 2000; i++) {
            Zombie zombie = EntityType.f_20501_.m_20615_(s.level);
            s.level.m_7967_(zombie);
            if (!ability(zombie).isEmpty()) tagged++;
        }
        return tagged / 2000.0;
    }

    @Test
    void dayPhasesAreAnnouncedOnceEachAndResetBelowDayFive() {
        // Phase lines fire only when the phase changes: a second spawn in the same phase says
        // nothing, and going back to time 0 resets so that 130000 announces again, three in all.
        ConsoleServer s = server("/chaos world disable", "time 0", "spawn zombie", "time 130000", "spawn zombie", "spawn zombie",
                "time 400000", "spawn zombie", "spawn zombie", "time 0", "spawn zombie", "time 130000", "spawn zombie");
        // The last four characters of each chat line carry the percentage.
        assertEquals(List.of("20%)", "35%)", "20%)"), shown(s, "chat to 1: ").stream().map(l -> l.substring(l.length() - 4)).toList());
        assertEquals(3, shown(s, "sound f_12090_ AMBIENT").size());
    }
}
