// Stand-in for Minecraft's BlockState (host; not rebuilt): one state per block, no properties.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.BlockHitResult;

public class BlockState {
    private final Block block;

    public BlockState(Block block) { this.block = block; }

    private BlockBehaviour.Properties properties() { return ((BlockBehaviour) block).properties; }

    public Block m_60734_() { return block; } // getBlock
    public boolean m_60713_(Block other) { return block == other; } // is
    public boolean m_60795_() { return properties().isAir; } // isAir
    public float m_60800_(BlockGetter level, BlockPos pos) { return properties().destroyTime; } // getDestroySpeed
    public int m_60791_() { return properties().lightEmission.applyAsInt(this); } // getLightEmission
    /**
     * Minecraft returns the block's own fluid here, for example water for a water block.
     */
    public FluidState m_60819_() { return FluidState.EMPTY; } // getFluidState

    /** A full solid block: not air, and occluding. */
    public boolean m_60804_(BlockGetter level, BlockPos pos) { return !m_60795_() && properties().canOcclude; } // isSolidRender

    public InteractionResult m_60664_(Level level, Player player, InteractionHand hand, BlockHitResult hit) { // use
        return block.m_6227_(this, level, hit.m_82425_(), player, hand, hit);
    }

    @Override public String toString() { return "BlockState{" + block + "}"; }
}
