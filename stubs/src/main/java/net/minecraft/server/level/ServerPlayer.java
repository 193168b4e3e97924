// Stand-in for Minecraft's ServerPlayer (host; not rebuilt).
package net.minecraft.server.level;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    private int containerCounter;

    public ServerPlayer(ServerLevel level) {
        super(level);
    }

    public int m_9217_() { containerCounter = containerCounter % 100 + 1; return containerCounter; } // nextContainerCounter

    /** The client's screen of the menu closes with it. */
    public void m_6915_() { // closeContainer
        Minecraft client = Minecraft.m_91087_();
        if (f_36096_ != null && client.f_91080_ instanceof AbstractContainerScreen<?> screen && screen.m_6262_() == f_36096_.remote) client.m_91152_(null);
        // This stub sets the menu to null; the game's ServerPlayer falls back to the inventory
        // menu instead.
        f_36096_ = null;
    }

    /** Moves this same player into the level as Forge does: removed from the old one, revived with its capabilities, added. */
    public void m_8999_(ServerLevel level, double x, double y, double z, float yRot, float xRot) { // teleportTo
        if (m_9236_() != level) {
            ((ServerLevel) m_9236_()).removePlayer(this);
            unsetRemoved();
            reviveCaps();
            m_7678_(x, y, z, yRot, xRot);
            level.m_8834_(this);
        } else {
            m_7678_(x, y, z, yRot, xRot);
        }
    }

    /** The open menu is broadcast to its client copy each tick, and closed once no longer valid. */
    @Override public void m_8119_() { // tick
        super.m_8119_();
        if (f_36096_ != null) {
            f_36096_.m_38946_();
            if (!f_36096_.m_6875_(this)) m_6915_();
        }
    }
}
