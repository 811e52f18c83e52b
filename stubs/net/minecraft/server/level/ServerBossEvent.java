// Stand-in: Minecraft's boss bar on the server, with the players who see it.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.BossEvent;

public class ServerBossEvent extends BossEvent {
    private final List<ServerPlayer> players = new ArrayList<>();

    public ServerBossEvent(Component name, BossBarColor color, BossBarOverlay overlay) {
        super(name, color, overlay);
    }

    public Collection<ServerPlayer> m_8324_() {
        return players;
    }

    /**
     * Minecraft sends an add packet, only while visible; here the bar joins the player's list
     * instead.
     */
    public void m_6543_(ServerPlayer player) {
        if (players.contains(player)) return;
        players.add(player);
        player.bossBars.add(this);
    }

    public void m_6539_(ServerPlayer player) {
        players.remove(player);
        player.bossBars.remove(this);
    }

    public void m_7706_() {
        List.copyOf(players).forEach(this::m_6539_);
    }
}
