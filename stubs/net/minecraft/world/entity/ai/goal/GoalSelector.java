// Stand-in: Minecraft's goal selector, each goal with its priority.
package net.minecraft.world.entity.ai.goal;

import java.util.LinkedHashMap;

public class GoalSelector extends LinkedHashMap<Object, Integer> {
    public void m_25352_(int priority, Object goal) {
        put(goal, priority);
    }

    @Override
    public String toString() {
        return entrySet().stream().map(e -> e.getValue() + " " + e.getKey().getClass().getSimpleName()).toList().toString();
    }
}
