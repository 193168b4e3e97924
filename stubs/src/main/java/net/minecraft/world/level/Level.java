// Stand-in for Minecraft's Level (host; not rebuilt): a sparse block map over optional flat ground, its entities and what it played.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;

public class Level implements BlockGetter {
    public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("overworld")); // OVERWORLD

    public final boolean f_46443_; // isClientSide
    public final RandomSource f_46441_ = RandomSource.m_216327_(); // random
    private final ResourceKey<Level> dimension;
    private final int minBuildHeight;
    private final List<BlockState> ground;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    protected final List<Entity> entities = new ArrayList<>();
    protected long gameTime;
    public final List<SoundEvent> sounds = new ArrayList<>();
    public final List<ParticleOptions> particles = new ArrayList<>();

    /** A level whose ground is the given layers, bottom first, from minBuildHeight up. */
    public Level(ResourceKey<Level> dimension, int minBuildHeight, List<BlockState> ground, boolean isClientSide) {
        this.dimension = dimension;
        this.minBuildHeight = minBuildHeight;
        this.ground = List.copyOf(ground);
        this.f_46443_ = isClientSide;
    }

    public ResourceKey<Level> m_46472_() { return dimension; } // dimension
    public int m_141937_() { return minBuildHeight; } // getMinBuildHeight
    public long m_46467_() { return gameTime; } // getGameTime
    public boolean m_5776_() { return f_46443_; } // isClientSide
    public DifficultyInstance m_6436_(BlockPos pos) { return new DifficultyInstance(); } // getCurrentDifficultyAt

    @Override public BlockState m_8055_(BlockPos pos) { // getBlockState
        BlockState set = blocks.get(pos);
        if (set != null) return set;
        int layer = pos.m_123342_() - minBuildHeight;
        return layer >= 0 && layer < ground.size() ? ground.get(layer) : Blocks.f_50016_.m_49966_();
    }

    @Nullable @Override public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); } // getBlockEntity
    public void m_46747_(BlockPos pos) { blockEntities.remove(pos); } // removeBlockEntity

    public boolean m_46597_(BlockPos pos, BlockState state) { return m_7731_(pos, state, 3); } // setBlockAndUpdate

    /**
     * The flags argument is ignored and no neighbour is updated, where Minecraft uses the flags to
     * choose neighbour updates and client syncing.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) { // setBlock
        BlockState old = m_8055_(pos);
        if (old == state) return false;
        blocks.put(pos, state);
        old.m_60734_().m_6810_(old, this, pos, state, false);
        if (state.m_60734_() instanceof EntityBlock entityBlock && m_7702_(pos) == null) {
            BlockEntity blockEntity = entityBlock.m_142194_(pos, state);
            if (blockEntity != null) {
                blockEntity.m_142339_(this);
                blockEntities.put(pos, blockEntity);
            }
        }
        return true;
    }

    /**
     * The heightmap type is ignored, so any non-air block counts, where Minecraft's
     * motion-blocking maps skip blocks that do not block movement, such as flowers.
     */
    public BlockPos m_5452_(Heightmap.Types type, BlockPos pos) { // getHeightmapPos
        int top = minBuildHeight + ground.size();
        for (BlockPos set : blocks.keySet()) {
            if (set.m_123341_() == pos.m_123341_() && set.m_123343_() == pos.m_123343_()) top = Math.max(top, set.m_123342_() + 1);
        }
        int y = top - 1;
        while (y >= minBuildHeight && m_8055_(new BlockPos(pos.m_123341_(), y, pos.m_123343_())).m_60795_()) y--;
        return new BlockPos(pos.m_123341_(), y + 1, pos.m_123343_());
    }

    /** Block light: the brightest placed block's emission less its Manhattan distance, or a ground layer's less its height below. */
    public int m_45517_(LightLayer layer, BlockPos pos) { // getBrightness
        // The light layer is ignored and nothing shades the light, where Minecraft's light engine
        // spreads block light around opaque blocks.
        int light = 0;
        for (int i = 0; i < ground.size(); i++) light = Math.max(light, ground.get(i).m_60791_() - Math.abs(minBuildHeight + i - pos.m_123342_()));
        for (Map.Entry<BlockPos, BlockState> e : blocks.entrySet()) {
            BlockPos at = e.getKey();
            int distance = Math.abs(at.m_123341_() - pos.m_123341_()) + Math.abs(at.m_123342_() - pos.m_123342_()) + Math.abs(at.m_123343_() - pos.m_123343_());
            light = Math.max(light, e.getValue().m_60791_() - distance);
        }
        return light;
    }

    /**
     * Always accepts, even an entity already in the list, where Minecraft's server level refuses
     * an entity whose UUID it already holds.
     */
    public boolean m_7967_(Entity entity) { // addFreshEntity
        entity.setLevel(this);
        entities.add(entity);
        return true;
    }


    public List<Player> m_6907_() { // players
        return entities.stream().filter(e -> e instanceof Player && !e.m_213877_()).map(e -> (Player) e).toList();
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) { return m_6443_(type, box, e -> true); } // getEntitiesOfClass

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) { // getEntitiesOfClass
        List<T> found = new ArrayList<>();
        for (Entity e : entities) {
            if (type.isInstance(e) && !e.m_213877_() && e.m_20191_().m_82381_(box) && filter.test(type.cast(e))) found.add(type.cast(e));
        }
        return found;
    }

    /**
     * Only records the sound, where Minecraft sends it to nearby players or plays it on the
     * client.
     */
    public void m_5594_(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { // playSound
        sounds.add(sound);
    }

    public void m_6263_(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) { // playSound
        sounds.add(sound);
    }

    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) { // addParticle
        particles.add(particle);
    }
}
