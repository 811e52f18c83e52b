package com.quarotro.chaosmobs;

import java.util.List;

import net.minecraft.world.entity.Entity;
import standin.ConsoleServer;

/**
 * Tests drive the mod through the console server, which loads it as Forge does.
 */
abstract class HostTest {
    static ConsoleServer server(String... lines) {
        ConsoleServer server = new ConsoleServer();
        run(server, lines);
        return server;
    }

    static void run(ConsoleServer server, String... lines) {
        for (String line : lines) server.run(line);
    }

    /** A server whose entity 2 is a chaos-mode zombie x blocks from the player, set to the ability. */
    static ConsoleServer with(String ability, int x) {
        return server("/chaos world enable", "spawn zombie " + x + " 64 0", "/chaos set " + ability);
    }

    static String ability(Entity entity) {
        return entity.getPersistentData().m_128461_("ChaosAbility");
    }

    static List<String> shown(ConsoleServer server, String prefix) {
        return server.level.shown.stream().filter(line -> line.startsWith(prefix)).toList();
    }
}
