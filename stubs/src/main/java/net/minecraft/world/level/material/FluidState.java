// Stand-in for Minecraft's FluidState (host; not rebuilt): no fluids are rebuilt, every block's is empty.
package net.minecraft.world.level.material;

public class FluidState {
    public static final FluidState EMPTY = new FluidState();

    public boolean m_76178_() { return this == EMPTY; } // isEmpty
}
