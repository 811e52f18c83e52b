// Stand-in: Minecraft's entity type, which makes new entities of its kind.
package net.minecraft.world.entity;

import java.util.function.Supplier;

import net.minecraft.world.entity.monster.Ravager;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<Zombie> f_20501_ = new EntityType<>(Zombie::new);
    public static final EntityType<Ravager> f_20518_ = new EntityType<>(Ravager::new);
    private final Supplier<T> factory;

    public EntityType(Supplier<T> factory) {
        this.factory = factory;
    }

    public T m_20615_(Level level) {
        T entity = factory.get();
        entity.level = level;
        entity.type = this;
        return entity;
    }
}
