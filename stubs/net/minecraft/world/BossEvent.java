// Stand-in: Minecraft's boss bar: name, colour, overlay and progress.
package net.minecraft.world;

import java.util.Locale;

import net.minecraft.network.chat.Component;

public class BossEvent {
    /**
     * Minecraft has more colours, such as BLUE and GREEN, and more overlays.
     */
    public enum BossBarColor { PINK, RED, WHITE, PURPLE, YELLOW }

    public enum BossBarOverlay { NOTCHED_10 }

    protected final Component name;
    protected final BossBarColor color;
    protected final BossBarOverlay overlay;
    protected float progress = 1;

    public BossEvent(Component name, BossBarColor color, BossBarOverlay overlay) {
        this.name = name;
        this.color = color;
        this.overlay = overlay;
    }

    public void m_142711_(float progress) {
        this.progress = progress;
    }

    @Override
    public String toString() {
        return String.format(Locale.ROOT, "%s %s %.2f", name.getString(), color, progress);
    }
}
