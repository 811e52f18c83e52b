// Stand-in: Minecraft's monster; monsters have attack damage.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class Monster extends PathfinderMob {
    {
        attributes.add(Attributes.f_22281_);
    }
}
