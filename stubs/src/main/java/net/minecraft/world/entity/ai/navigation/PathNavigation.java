// Stand-in for Minecraft's PathNavigation (host; not rebuilt): no pathfinding, nothing to stop.
package net.minecraft.world.entity.ai.navigation;

public class PathNavigation {
    public void m_26573_() {} // stop
}
