// Stand-in for Minecraft's BlockItem (host; not rebuilt).
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
    }


    @Override public String m_5524_() { // getDescriptionId
        return "block." + ForgeRegistries.BLOCKS.getKey(block).m_135827_() + "." + ForgeRegistries.BLOCKS.getKey(block).m_135815_();
    }
}
