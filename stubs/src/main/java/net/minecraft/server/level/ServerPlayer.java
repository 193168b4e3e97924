// Stand-in for Minecraft's ServerPlayer (host; not rebuilt).
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    private int containerCounter;

    public ServerPlayer(ServerLevel level) {
        super(level);
    }

    public int m_9217_() { containerCounter = containerCounter % 100 + 1; return containerCounter; } // nextContainerCounter

    public void m_6915_() { f_36096_ = null; } // closeContainer

    /** Moves this same player (capabilities and all) into the level, seen by that level's mobs. */
    public void m_8999_(ServerLevel level, double x, double y, double z, float yRot, float xRot) { // teleportTo
        if (m_9236_() != level) {
            ((ServerLevel) m_9236_()).removePlayer(this);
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
