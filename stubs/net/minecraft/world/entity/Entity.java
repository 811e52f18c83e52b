// Stand-in: Minecraft's entity. It has a place, a heading, a motion, a name and persistent data; no
// physics. A 0.6 x 1.8 box stands for every entity's size.
package net.minecraft.world.entity;

import java.util.Locale;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.EntityLeaveLevelEvent;

public class Entity {
    public Level level;
    /**
     * Stays 0 until a level adds the entity, while Minecraft numbers each entity when it is built.
     */
    public int id;
    EntityType<?> type;
    private final UUID uuid = UUID.randomUUID();
    private final CompoundTag persistentData = new CompoundTag();
    private double x, y, z;
    private float yRot, xRot;
    private Vec3 motion = new Vec3(0, 0, 0);
    private Component customName;
    private boolean customNameVisible;
    private boolean removed;
    public int f_19797_;
    public boolean f_19794_, f_19864_;

    public Level m_9236_() {
        return level;
    }

    public CompoundTag getPersistentData() {
        return persistentData;
    }

    public EntityType<?> m_6095_() {
        return type;
    }

    public UUID m_20148_() {
        return uuid;
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    public double m_20227_(double heightScale) {
        return y + 1.8 * heightScale;
    }

    public Vec3 m_20182_() {
        return new Vec3(x, y, z);
    }

    public Vec3 m_20183_() {
        return new Vec3(Math.floor(x), Math.floor(y), Math.floor(z));
    }

    public float m_146908_() {
        return yRot;
    }

    public float m_146909_() {
        return xRot;
    }

    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        m_6034_(x, y, z);
        this.yRot = yRot;
        this.xRot = xRot;
    }

    public boolean m_20984_(double x, double y, double z, boolean showParticles) {
        m_6034_(x, y, z);
        return true;
    }

    public AABB m_20191_() {
        return new AABB(x - 0.3, y, z - 0.3, x + 0.3, y + 1.8, z + 0.3);
    }

    public double m_20238_(Vec3 point) {
        Vec3 d = m_20182_().m_82546_(point);
        return d.f_82479_ * d.f_82479_ + d.f_82480_ * d.f_82480_ + d.f_82481_ * d.f_82481_;
    }

    public Vec3 m_20184_() {
        return motion;
    }

    public void m_20334_(double x, double y, double z) {
        motion = new Vec3(x, y, z);
    }

    public void m_5997_(double x, double y, double z) {
        m_20334_(motion.f_82479_ + x, motion.f_82480_ + y, motion.f_82481_ + z);
    }

    /**
     * Without a custom name this falls back to the Java class name, where Minecraft uses the
     * entity type's name.
     */
    public Component m_7755_() {
        return customName != null ? customName : Component.m_237113_(getClass().getSimpleName());
    }

    public void m_6593_(Component name) {
        customName = name;
    }

    public void m_20340_(boolean visible) {
        customNameVisible = visible;
    }

    public boolean m_6084_() {
        return !removed;
    }

    public void m_146870_() {
        removed = true;
        if (level.entities.remove(this)) level.bus.post(new EntityLeaveLevelEvent(this, level));
    }

    /**
     * Only prints a line, where Minecraft would drop an item entity into the level.
     */
    public void m_19983_(ItemStack stack) {
        level.show("drop " + stack + " at " + m_20182_());
    }

    public void tick() {
        f_19797_++;
    }

    @Override
    public String toString() {
        return String.format(Locale.ROOT, "%d %s%s at %s heading %.1f ChaosAbility=%s noclip=%s motion=%s", id,
                m_7755_().getString(), customNameVisible ? " (name shown)" : "", m_20182_(), yRot,
                persistentData.m_128461_("ChaosAbility"), f_19794_, motion);
    }
}
