// Stand-in: Minecraft's skeleton.
package net.minecraft.world.entity.monster;

public class Skeleton extends Monster {
}
