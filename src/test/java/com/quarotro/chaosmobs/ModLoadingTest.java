/*
 * Checks that starting the console server builds exactly one ChaosMobs and registers its five
 * event subscribers.
 */
package com.quarotro.chaosmobs;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Set;

import com.quarotro.chaosmobs.events.AbilityLogic;
import com.quarotro.chaosmobs.events.AbilityTicker;
import com.quarotro.chaosmobs.events.ChaosBossBarHandler;
import com.quarotro.chaosmobs.events.CommandRegistrationHandler;
import com.quarotro.chaosmobs.events.MobEventHandler;
import org.junit.jupiter.api.Test;
import standin.ConsoleServer;

class ModLoadingTest extends HostTest {
    @Test
    void hostBuildsTheModAndRegistersItsSubscribersAndCommand() {
        ConsoleServer s = server("/chaos world enable");
        assertEquals(1, s.mods.size());
        assertInstanceOf(ChaosMobs.class, s.mods.get(0));
        assertEquals(Set.of(MobEventHandler.class, AbilityTicker.class, AbilityLogic.class, ChaosBossBarHandler.class,
                CommandRegistrationHandler.class), s.level.bus.registered);
        // The enable command must show its announcement exactly once.
        assertEquals(1, shown(s, "feedback: §4§lMODO CAOS TOTAL ACTIVADO").size());
    }
}
