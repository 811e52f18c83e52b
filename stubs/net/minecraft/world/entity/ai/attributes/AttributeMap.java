// Stand-in: Minecraft's attributes of an entity.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashSet;

public class AttributeMap extends HashSet<Attributes> {
    public boolean m_22171_(Attributes attribute) {
        return contains(attribute);
    }
}
