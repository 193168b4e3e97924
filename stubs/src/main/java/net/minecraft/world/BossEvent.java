// Stand-in for Minecraft's BossEvent (host; not rebuilt).
package net.minecraft.world;

import net.minecraft.network.chat.Component;

public abstract class BossEvent {
    /**
     * Holds no UUID, which Minecraft's BossEvent keeps as its id.
     */
    protected final Component name;
    protected final BossBarColor color;
    protected final BossBarOverlay overlay;
    protected float progress = 1.0F;
    protected boolean darkenScreen;
    protected boolean createWorldFog;

    protected BossEvent(Component name, BossBarColor color, BossBarOverlay overlay) {
        this.name = name;
        this.color = color;
        this.overlay = overlay;
    }

    public float m_142717_() { return progress; } // getProgress
    public void m_142711_(float progress) { this.progress = progress; } // setProgress
    public BossEvent m_7003_(boolean darken) { this.darkenScreen = darken; return this; } // setDarkenScreen
    public BossEvent m_7006_(boolean fog) { this.createWorldFog = fog; return this; } // setCreateWorldFog

    /**
     * Only two of Minecraft's seven bar colors.
     */
    public enum BossBarColor { RED, PURPLE }

    public enum BossBarOverlay { PROGRESS }
}
