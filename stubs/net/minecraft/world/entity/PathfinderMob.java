// Stand-in: Minecraft's pathfinding mob.
package net.minecraft.world.entity;

public class PathfinderMob extends Mob {
}
