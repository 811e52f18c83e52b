// Stand-in: Minecraft's player, with chat messages and item cooldowns.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemCooldowns;

public class Player extends LivingEntity {
    private final ItemCooldowns cooldowns = new ItemCooldowns();

    public ItemCooldowns m_36335_() {
        return cooldowns;
    }

    public void m_213846_(Component message) {
        level.show("chat to " + id + ": " + message.getString());
    }

    @Override
    public String toString() {
        return super.toString() + " cooldowns=" + cooldowns;
    }
}
