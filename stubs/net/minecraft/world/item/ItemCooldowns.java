// Stand-in: Minecraft's item cooldowns of a player, in ticks per item.
package net.minecraft.world.item;

import java.util.HashMap;

public class ItemCooldowns extends HashMap<Items, Integer> {
    public void m_41524_(Items item, int ticks) {
        put(item, ticks);
    }
}
