// Stand-in: Minecraft's ravager, 100 health.
package net.minecraft.world.entity.monster;

public class Ravager extends Monster {
    {
        maxHealth = health = 100;
    }
}
