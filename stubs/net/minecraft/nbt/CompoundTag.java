// Stand-in: Minecraft's compound tag, holding the string values the mod keeps.
package net.minecraft.nbt;

import java.util.HashMap;

public class CompoundTag extends HashMap<String, String> {
    public void m_128359_(String key, String value) {
        put(key, value);
    }

    public String m_128461_(String key) {
        return getOrDefault(key, "");
    }

    public boolean m_128441_(String key) {
        return containsKey(key);
    }

    public void m_128473_(String key) {
        remove(key);
    }
}
