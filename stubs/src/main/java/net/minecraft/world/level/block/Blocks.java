// Stand-in for Minecraft's Blocks (host; not rebuilt): the vanilla blocks the mod names, registered under minecraft: ids.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraftforge.registries.ForgeRegistries;

public final class Blocks {
    public static final Block f_50016_ = register("air", Properties.m_284310_().m_280170_()); // AIR
    public static final Block f_50075_ = register("iron_block", Properties.m_284310_().m_60913_(5.0F, 6.0F)); // IRON_BLOCK
    public static final Block f_152587_ = register("lightning_rod", Properties.m_284310_().m_60913_(3.0F, 6.0F).m_60955_()); // LIGHTNING_ROD
    public static final Block f_50723_ = register("crying_obsidian", Properties.m_284310_().m_60913_(50.0F, 1200.0F).m_60953_(s -> 10)); // CRYING_OBSIDIAN

    private Blocks() {}

    private static Block register(String id, Properties properties) {
        Block block = new Block(properties);
        ForgeRegistries.BLOCKS.register(new ResourceLocation(id), block);
        return block;
    }
}
