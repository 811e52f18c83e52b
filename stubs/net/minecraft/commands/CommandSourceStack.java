// Stand-in: Minecraft's command source, here always the console's player.
package net.minecraft.commands;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class CommandSourceStack {
    private final ServerPlayer player;

    public CommandSourceStack(ServerPlayer player) {
        this.player = player;
    }

    public boolean m_6761_(int level) {
        return player.permissionLevel >= level;
    }

    public Entity m_81373_() {
        return player;
    }

    public Vec3 m_81371_() {
        return player.m_20182_();
    }

    public ServerLevel m_81372_() {
        return (ServerLevel) player.m_9236_();
    }

    /**
     * toOps is ignored here; Minecraft, when it is true, also sends the message to operators.
     */
    public void m_288197_(Supplier<Component> message, boolean toOps) {
        m_81372_().show("feedback: " + message.get().getString());
    }

    public void m_81352_(Component message) {
        m_81372_().show("failure: " + message.getString());
    }
}
