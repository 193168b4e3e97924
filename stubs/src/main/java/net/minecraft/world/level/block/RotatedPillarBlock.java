// Stand-in for Minecraft's RotatedPillarBlock (host; not rebuilt): the axis is not kept.
package net.minecraft.world.level.block;

public class RotatedPillarBlock extends Block {
    public RotatedPillarBlock(Properties properties) { super(properties); }
}
