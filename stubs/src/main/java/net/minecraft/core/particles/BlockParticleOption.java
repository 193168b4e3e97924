// Stand-in for Minecraft's BlockParticleOption (host; not rebuilt).
package net.minecraft.core.particles;

import net.minecraft.world.level.block.state.BlockState;

public class BlockParticleOption implements ParticleOptions {
    public final BlockState state;

    /**
     * The type is ignored here; the game keeps it.
     */
    public BlockParticleOption(ParticleType<BlockParticleOption> type, BlockState state) {
        this.state = state;
    }
}
