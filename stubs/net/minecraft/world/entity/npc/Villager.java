// Stand-in: Minecraft's villager; it has no attack damage.
package net.minecraft.world.entity.npc;

import net.minecraft.world.entity.PathfinderMob;

public class Villager extends PathfinderMob {
}
