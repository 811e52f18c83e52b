/*
 * Checks the /chaos subcommands set, get, clear, world and purge by running them through the
 * console server and reading the feedback and failure lines the level shows. set and get act on
 * the mob nearest the player, clear and purge remove the ChaosAbility key and the f_19794_ flag,
 * and the whole command needs permission level 2.
 */
package com.quarotro.chaosmobs;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.List;

import com.quarotro.chaosmobs.abilities.MobAbility;
import com.quarotro.chaosmobs.events.MobEventHandler;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.entity.Entity;
import org.junit.jupiter.api.Test;
import standin.ConsoleServer;

class ChaosCommandsTest extends HostTest {
    @Test
    void setTagsTheNearestMobInAnyCaseAndSuggestsEveryAbility() {
        // The zombie at 2 is nearer than the skeleton at 5, so it takes the lower-case name,
        // stored as Rift_Walker.
        ConsoleServer s = server("spawn zombie 2 64 0", "spawn skeleton 5 64 0", "/chaos set rift_walker");
        assertEquals("Rift_Walker", ability(s.entity("2")));
        assertEquals(List.of("feedback: §aHabilidad §6Rift Walker §aasignada a: §fZombie"), shown(s, "feedback"));
        // An unknown name is stored upper-cased, with no check against the list.
        run(s, "/chaos set foo");
        assertEquals("FOO", ability(s.entity("2")));
        // With an empty last word every ability name is suggested, in enum order.
        assertEquals(Arrays.stream(MobAbility.values()).map(Enum::name).toList(),
                s.dispatcher.suggest("chaos set ", new CommandSourceStack(s.player)));
    }

    @Test
    void getTellsTheNearestMobsAbility() {
        // Before any set, get reports None for the untagged villager.
        ConsoleServer s = server("spawn villager 2 64 0", "/chaos get", "/chaos set rift_walker", "/chaos get");
        assertEquals(List.of("feedback: §eEl §fVillager §ecercano tiene: §6None", "feedback: §eEl §fVillager §ecercano tiene: §6Rift Walker"),
                shown(s, "feedback: §eEl"));
    }

    @Test
    void clearRemovesTheKeyAndNoclip() {
        ConsoleServer s = with("Spectral_Phase", 3);
        Entity mob = s.entity("2");
        // The tick turns f_19794_ on, so clear has a flag to undo.
        run(s, "tick");
        assertTrue(mob.f_19794_);
        run(s, "/chaos clear");
        assertFalse(mob.f_19794_ || mob.getPersistentData().m_128441_("ChaosAbility"));
    }

    @Test
    void worldSwitchesChaosMode() {
        ConsoleServer s = server("/chaos world enable");
        assertTrue(MobEventHandler.globalChaosMode);
        run(s, "/chaos world disable");
        assertFalse(MobEventHandler.globalChaosMode);
        // Enable and disable each show one feedback line.
        assertEquals(2, shown(s, "feedback: §").size());
    }

    @Test
    void purgeClearsEveryTaggedEntityAndCountsThem() {
        // The skeleton and the nearer zombie each take a set, the villager none, so the purge must
        // report 2.
        ConsoleServer s = server("spawn skeleton 2 64 0", "/chaos set Spectral_Phase", "spawn zombie 1 64 0",
                "/chaos set Storm_Herald", "spawn villager 4 64 0", "tick", "/chaos purge");
        assertEquals("feedback: §6§lPURGA COMPLETADA: §fSe han limpiado §e2 §fmobs.", s.level.shown.get(s.level.shown.size() - 1));
        assertTrue(s.level.entities.stream().noneMatch(e -> e.f_19794_ || e.getPersistentData().m_128441_("ChaosAbility")));
    }

    @Test
    void noMobInTheBoxGivesTheRedFailure() {
        // The zombie at 12 is out of the 10-block radius, so get fails.
        ConsoleServer s = server("spawn zombie 12 64 0", "/chaos get");
        assertEquals(List.of("failure: §cNo se encontró ningún mob en un radio de 10 bloques."), shown(s, "failure"));
    }

    @Test
    void chaosNeedsPermissionLevelTwo() {
        ConsoleServer s = server("spawn villager 2 64 0", "op 1");
        // At level 1 the dispatcher refuses the command by throwing.
        assertThrows(IllegalArgumentException.class, () -> s.run("/chaos get"));
        run(s, "op 2", "/chaos get");
        assertEquals(1, shown(s, "feedback").size());
    }
}
