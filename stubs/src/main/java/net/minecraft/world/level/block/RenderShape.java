// Stand-in for Minecraft's RenderShape (host; not rebuilt).
package net.minecraft.world.level.block;

public enum RenderShape {
    /**
     * Minecraft's RenderShape also has INVISIBLE and ENTITYBLOCK_ANIMATED.
     */
    MODEL
}
