// Stand-in for Minecraft's MapColor (host; not rebuilt).
package net.minecraft.world.level.material;

public class MapColor {
    public static final MapColor f_283771_ = new MapColor(0x251610); // TERRACOTTA_BLACK
    public static final MapColor f_283889_ = new MapColor(0x7F3FB2); // COLOR_PURPLE
    public static final MapColor f_283927_ = new MapColor(0x191919); // COLOR_BLACK

    public final int col;

    private MapColor(int col) { this.col = col; }
}
