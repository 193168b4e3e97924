// Stand-in for Minecraft's DimensionType (host; not rebuilt): only the type the dimension keys name.
package net.minecraft.world.level.dimension;

public class DimensionType {
}
