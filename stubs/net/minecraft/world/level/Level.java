// Stand-in: Minecraft's level: day time, a seeded random, the entities and the event bus. What the
// game would show is printed as one line and kept in shown.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.EventBus;

public abstract class Level {
    public final boolean f_46443_ = false;
    public final RandomSource f_46441_;
    /**
     * Each level has its own bus here, while Forge posts these events on one global bus.
     */
    public final EventBus bus = new EventBus();
    public final List<Entity> entities = new ArrayList<>();
    public final List<String> shown = new ArrayList<>();
    public long dayTime;
    private int lastId;

    public enum ExplosionInteraction { MOB }

    protected Level(long seed) {
        f_46441_ = new RandomSource(seed);
    }

    public void show(String line) {
        System.out.println(line);
        shown.add(line);
    }

    public boolean m_5776_() {
        return f_46443_;
    }

    public long m_8044_() {
        return dayTime;
    }

    public List<Player> m_6907_() {
        return entities.stream().filter(Player.class::isInstance).map(Player.class::cast).toList();
    }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        return entities.stream().filter(type::isInstance).map(type::cast)
                .filter(e -> e.m_20191_().intersects(box) && filter.test(e)).toList();
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        return m_6443_(type, box, e -> true);
    }

    /** Adds the entity and posts EntityJoinLevelEvent. */
    public boolean m_7967_(Entity entity) {
        entity.level = this;
        entity.id = ++lastId;
        entities.add(entity);
        // Nothing can stop the add here; in Forge, cancelling this event keeps the entity out.
        bus.post(new EntityJoinLevelEvent(entity, this));
        return true;
    }

    public void m_5594_(Player player, Vec3 pos, SoundEvents sound, SoundSource source, float volume, float pitch) {
        show("sound " + sound + " " + source + " at " + pos);
    }

    public void m_7605_(Entity entity, byte event) {
        show("entity event " + event + " for " + entity.id);
    }

    /**
     * Only prints, where Minecraft's explosion would break blocks and hurt entities.
     */
    public void m_255391_(Entity source, double x, double y, double z, float power, boolean fire, ExplosionInteraction interaction) {
        show(String.format(Locale.ROOT, "explosion power %.1f at %s", power, new Vec3(x, y, z)));
    }

    /** One game tick: day time + 1, then every entity that is still in the level ticks. */
    public void tick() {
        dayTime++;
        for (Entity entity : List.copyOf(entities)) {
            if (entities.contains(entity)) entity.tick();
        }
    }
}
