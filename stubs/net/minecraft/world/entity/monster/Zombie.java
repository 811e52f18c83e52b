// Stand-in: Minecraft's zombie.
package net.minecraft.world.entity.monster;

public class Zombie extends Monster {
}
