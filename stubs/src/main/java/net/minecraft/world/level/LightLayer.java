// Stand-in for Minecraft's LightLayer (host; not rebuilt).
package net.minecraft.world.level;

public enum LightLayer {
    /**
     * Minecraft's LightLayer also has SKY.
     */
    BLOCK
}
