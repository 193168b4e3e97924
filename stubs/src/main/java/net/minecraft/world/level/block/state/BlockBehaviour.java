// Stand-in for Minecraft's BlockBehaviour (host; not rebuilt).
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) { this.properties = properties; }

    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { // getShape
        return Block.m_49796_(0, 0, 0, 16, 16, 16);
    }

    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, // use
                                     InteractionHand hand, BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    /** A replaced block drops its block entity. */
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) { // onRemove
        if (!state.m_60713_(newState.m_60734_())) level.m_46747_(pos);
    }

    public boolean m_7278_(BlockState state) { return false; } // hasAnalogOutputSignal
    public RenderShape m_7514_(BlockState state) { return RenderShape.MODEL; } // getRenderShape

    public static class Properties {
        float destroyTime;
        float explosionResistance;
        boolean canOcclude = true;
        boolean isAir;
        ToIntFunction<BlockState> lightEmission = state -> 0;
        MapColor mapColor = MapColor.f_283927_;
        PushReaction pushReaction = PushReaction.NORMAL;

        public static Properties m_284310_() { return new Properties(); } // of

        public Properties m_284180_(MapColor color) { mapColor = color; return this; } // mapColor
        public Properties m_60913_(float destroy, float resist) { destroyTime = destroy; explosionResistance = resist; return this; } // strength
        /**
         * The flag is not kept, so mining speed never depends on the tool here, where Minecraft
         * also slows breaking without the right tool.
         */
        public Properties m_60999_() { return this; } // requiresCorrectToolForDrops (no drops are rebuilt)
        public Properties m_60953_(ToIntFunction<BlockState> light) { lightEmission = light; return this; } // lightLevel
        public Properties m_278166_(PushReaction reaction) { pushReaction = reaction; return this; } // pushReaction
        public Properties m_60955_() { canOcclude = false; return this; } // noOcclusion
        public Properties m_280170_() { isAir = true; canOcclude = false; return this; } // air
    }
}
