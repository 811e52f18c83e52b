/*
 * Checks the abilities that run on ticks, using HostTest.with to tag a zombie three blocks from
 * the player and tick lines to advance time. Particles, auras and attacks each fire on their own
 * period, so each test runs just enough ticks for one or two firings and, where the timing
 * matters, stops one tick short first. Passives are checked on one mob by switching its ability
 * with /chaos set between ticks.
 */
package com.quarotro.chaosmobs;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.entity.projectile.SmallFireball;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;
import standin.ConsoleServer;

class AbilityTickerTest extends HostTest {
    @Test
    void eachGroupSendsItsParticlesEveryEightTicksOfTheMob() {
        // An empty value means no particle is expected: NONE, False_Vessel and the unknown FOO
        // must all stay silent.
        Map<String, String> particles = Map.of("Pyroclast_Volley", "f_123744_", "Storm_Herald", "f_175830_",
                "Cryogenic_Beam", "f_123763_", "Wither_Reaper", "f_123746_", "Rift_Walker", "f_123771_",
                "Gilded_Born", "f_123810_", "NONE", "", "False_Vessel", "", "FOO", "");
        for (Map.Entry<String, String> group : particles.entrySet()) {
            ConsoleServer s = with(group.getKey(), 3);
            // 16 ticks at one burst every 8 ticks gives exactly two particle lines.
            run(s, "tick 16");
            List<String> expected = group.getValue().isEmpty() ? List.of() : List.of(group.getValue(), group.getValue());
            // The second word of each particle line is the particle name; the group name labels a
            // failure.
            assertEquals(expected, shown(s, "particle ").stream().map(l -> l.split(" ")[1]).toList(), group.getKey());
        }
    }

    @Test
    void aurasReachPlayersWithinSixBlocksEveryTwentyTicks() {
        Map<String, String> effects = Map.of("Ascension_Field", "[f_19620_ 0 40]", "Obsidian_Mist", "[f_19610_ 0 60]",
                "Vertigo_Haze", "[f_19604_ 0 100]", "Wither_Reaper", "[f_19615_ 1 40]");
        for (Map.Entry<String, String> aura : effects.entrySet()) {
            ConsoleServer s = with(aura.getKey(), 3);
            // 19 ticks give nothing and the 20th applies the aura, which pins the period at 20.
            run(s, "tick 19");
            assertTrue(s.player.effects.isEmpty());
            run(s, "tick");
            assertEquals(aura.getValue(), s.player.effects.values().toString());
        }
        // A zombie 10 blocks away is outside the six-block reach, so the player gets no effect.
        ConsoleServer far = with("Wither_Reaper", 10);
        run(far, "tick 20");
        assertTrue(far.player.effects.isEmpty());

        ConsoleServer vortex = with("Singularity_Vortex", 3);
        run(vortex, "tick 20");
        // The vortex sets the player's f_82479_ motion to 0.3, compared with a small tolerance.
        assertEquals(0.3, vortex.player.m_20184_().f_82479_, 1e-9);
        ConsoleServer anomaly = with("Gravity_Anomaly", 3);
        run(anomaly, "tick 20");
        assertEquals(1.2, anomaly.player.m_20184_().f_82480_);
        ConsoleServer core = with("Vitality_Core", 3);
        // The villager, entity 3, drops from 20 to 15, and one pulse at tick 20 raises it to 16.
        run(core, "spawn villager 5 64 0", "hurt 3 5", "tick 20");
        assertEquals(16, ((LivingEntity) core.entity("3")).m_21223_());
    }

    @Test
    void attacksOnTheTarget() {
        ConsoleServer necromancer = with("Necromancer", 3);
        // After 100 ticks the necromancer has spawned entity 3, a zombie whose target is the
        // player.
        run(necromancer, "tick 100");
        assertSame(necromancer.player, ((Zombie) necromancer.entity("3")).m_5448_());

        ConsoleServer bolt = with("Chaos_Bolt", 3);
        run(bolt, "tick 40");
        // The first shot, at tick 40, is an arrow; its direction must point toward smaller x.
        Vec3 aim = assertInstanceOf(Arrow.class, bolt.entity("3")).m_20184_().m_82541_();
        assertTrue(aim.f_82479_ < 0);
        run(bolt, "tick 40");
        // The next shot, 40 ticks later, is a small fireball whose m_82541_ vector must match the
        // arrow's exactly.
        assertEquals(aim.toString(), assertInstanceOf(SmallFireball.class, bolt.entity("4")).m_20184_().m_82541_().toString());

        ConsoleServer strike = with("Celestial_Strike", 3);
        run(strike, "tick 50");
        // At tick 50 the strike spawns a fireball at y 74, ten above the zombie's 64.
        assertEquals(74, assertInstanceOf(SmallFireball.class, strike.entity("3")).m_20186_());
    }

    @Test
    void passivesActOnTheMobItself() {
        ConsoleServer s = with("Kinetic_Surge", 3);
        Mob mob = (Mob) s.entity("2");
        run(s, "tick");
        assertEquals("[f_19596_ 2 25]", mob.effects.values().toString());
        // The same mob is re-tagged between ticks, so each passive is checked right after the one
        // before it.
        run(s, "/chaos set Void_Shroud", "tick");
        assertTrue(mob.effects.values().toString().contains("f_19609_ 0 25"));
        run(s, "/chaos set Spectral_Phase", "tick");
        assertTrue(mob.f_19794_);
        run(s, "/chaos set Rift_Walker", "tick");
        // Moving off Spectral_Phase must turn f_19794_ back off.
        assertFalse(mob.f_19794_);
        // Running 99 minus f_19797_ ticks leaves the mob one tick short of its jump, so its spot
        // must not have changed yet.
        run(s, "tick " + (99 - mob.f_19797_));
        assertEquals("3.00 64.00 0.00", mob.m_20182_().toString());
        run(s, "tick");
        assertNotEquals("3.00 64.00 0.00", mob.m_20182_().toString());
        // The jump stays within 5 blocks of the start on x and z and keeps y at 64.
        assertTrue(Math.abs(mob.m_20185_() - 3) <= 5 && Math.abs(mob.m_20189_()) <= 5);
        assertEquals(64, mob.m_20186_());
    }
}
