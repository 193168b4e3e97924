// Stand-in for Minecraft's Rarity (host; not rebuilt).
package net.minecraft.world.item;

public enum Rarity {
    /**
     * Minecraft's Rarity also has UNCOMMON.
     */
    COMMON, RARE, EPIC
}
