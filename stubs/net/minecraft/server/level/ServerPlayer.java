// Stand-in: Minecraft's player on the server, with its permission level and the boss bars it sees.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public int permissionLevel = 4;
    public final List<ServerBossEvent> bossBars = new ArrayList<>();

    @Override
    public String toString() {
        return super.toString() + " bossBars=" + bossBars;
    }
}
