// Stand-in: Minecraft's projectile.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;

/**
 * Has no owner, unlike Minecraft's.
 */
public class Projectile extends Entity {
}
