// Stand-in for Minecraft's Mth (host; not rebuilt).
package net.minecraft.util;

public final class Mth {
    private Mth() {}

    public static int m_14045_(int value, int min, int max) { // clamp
        return Math.max(min, Math.min(max, value));
    }
}
