// Stand-in for Minecraft's PushReaction (host; not rebuilt).
package net.minecraft.world.level.material;

public enum PushReaction {
    /**
     * Minecraft's PushReaction also has DESTROY, IGNORE and PUSH_ONLY.
     */
    NORMAL, BLOCK
}
