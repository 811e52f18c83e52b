/*
 * Checks the boss bar a player sees for a nearby tagged zombie: its title, colour and progress
 * after a tick, and its removal when the key is cleared, the zombie dies or is removed, or it is
 * too far away.
 */
package com.quarotro.chaosmobs;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;
import standin.ConsoleServer;

class ChaosBossBarHandlerTest extends HostTest {
    @Test
    void barFollowsHealthAndGoesWithTheKeyDeathOrDistance() {
        ConsoleServer s = with("Wither_Reaper", 3);
        run(s, "tick");
        assertEquals("[§c§lWither Reaper PURPLE 1.00]", s.player.bossBars.toString());
        run(s, "hurt 2 5", "tick");
        // 5 damage leaves 15 of 20, shown as 0.75.
        assertEquals("[§c§lWither Reaper PURPLE 0.75]", s.player.bossBars.toString());
        run(s, "/chaos clear", "tick");
        assertEquals("[]", s.player.bossBars.toString());
        run(s, "/chaos set Wither_Reaper", "tick");
        assertEquals(1, s.player.bossBars.size());
        // After the reset the zombie is still at 15, so 15 more kills it and the bar goes on the
        // next tick.
        run(s, "hurt 2 15", "tick");
        assertEquals("[]", s.player.bossBars.toString());

        ConsoleServer gone = with("Wither_Reaper", 3);
        run(gone, "tick");
        // Removing the entity takes the bar away at once, with no tick in between.
        gone.entity("2").m_146870_();
        assertEquals("[]", gone.player.bossBars.toString());

        ConsoleServer far = with("Wither_Reaper", 3);
        far.entity("2").m_6034_(16, 64, 0);
        run(far, "tick");
        assertEquals("[]", far.player.bossBars.toString());
    }

    @Test
    void colourAndTitleFollowTheAbility() {
        ConsoleServer storm = with("Storm_Herald", 3);
        run(storm, "tick");
        assertEquals("[§c§lStorm Herald WHITE 1.00]", storm.player.bossBars.toString());
        ConsoleServer beast = with("False_Vessel", 3);
        run(beast, "hurt 2 3", "tick");
        assertEquals("[§4§lThe Ancient Abomination RED 1.00]", beast.player.bossBars.toString());
        ConsoleServer none = with("Kinetic_Surge", 3);
        // The villager at 2 is nearer than the zombie at 3, so it gets Wither_Reaper, and still no
        // bar appears.
        run(none, "spawn villager 2 64 0", "/chaos set Wither_Reaper", "tick");
        assertEquals("[]", none.player.bossBars.toString());
    }
}
