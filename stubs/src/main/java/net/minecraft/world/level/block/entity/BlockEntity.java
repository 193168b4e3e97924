// Stand-in for Minecraft's BlockEntity (host; not rebuilt).
package net.minecraft.world.level.block.entity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BlockEntity {
    private final BlockEntityType<?> type;
    private final BlockPos worldPosition;
    private final BlockState blockState;
    @Nullable private Level level;

    protected BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        this.type = type;
        this.worldPosition = pos;
        this.blockState = state;
    }

    @Nullable public Level m_58904_() { return level; } // getLevel
    public void m_142339_(Level level) { this.level = level; } // setLevel
    public BlockPos m_58899_() { return worldPosition; } // getBlockPos
    public BlockState m_58900_() { return blockState; } // getBlockState
    /**
     * Does nothing here, where Minecraft marks the chunk for saving and updates neighbouring
     * comparator output.
     */
    public void m_6596_() {} // setChanged

    protected void m_183515_(CompoundTag tag) {} // saveAdditional
    public void m_142466_(CompoundTag tag) {} // load

    public CompoundTag m_187480_() { // saveWithoutMetadata
        CompoundTag tag = new CompoundTag();
        m_183515_(tag);
        return tag;
    }

    public CompoundTag m_5995_() { return new CompoundTag(); } // getUpdateTag
    @Nullable public Packet<ClientGamePacketListener> m_58483_() { return null; } // getUpdatePacket
}
