// Stand-in for Minecraft's Monster (host; not rebuilt).
package net.minecraft.world.entity.monster;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public abstract class Monster extends PathfinderMob {
    protected Monster(EntityType<? extends Monster> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder m_33035_() { // createMonsterAttributes
        return new AttributeSupplier.Builder().m_22268_(Attributes.f_22276_, 20.0).m_22268_(Attributes.f_22277_, 16.0)
                .m_22268_(Attributes.f_22281_, 2.0).m_22268_(Attributes.f_22279_, 0.7);
    }

    /** The stand-in's spawn rule: a solid block below. */
    public static boolean m_219013_(EntityType<? extends Monster> type, ServerLevelAccessor level, MobSpawnType reason, // checkMonsterSpawnRules
                                    BlockPos pos, RandomSource random) {
        BlockPos below = pos.m_7495_();
        // The game also needs darkness and a difficulty other than peaceful.
        return level.m_8055_(below).m_60804_(level, below);
    }

    @Override public SoundSource m_5720_() { return SoundSource.HOSTILE; }
}
