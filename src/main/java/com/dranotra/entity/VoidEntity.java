/*
 * A hostile monster type that sets its base attribute values, its movement and targeting goals, a
 * spawn check and its sounds. A landed melee hit also puts a status effect on the target, and some
 * ticks emit a particle. ModBusEvents registers createAttributes and checkVoidSpawnRules for this
 * type, so the stats and spawn rule take effect only through that registration.
 */
package com.dranotra.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.ServerLevelAccessor;

public class VoidEntity extends Monster {

    public VoidEntity(EntityType<? extends VoidEntity> type, Level level) {
        super(type, level);
        this.f_21364_ = 8;
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Starts from the Monster.m_33035_ defaults and overrides five attributes, one per
        // m_22268_ call. ModBusEvents calls m_22265_ on the returned builder when it registers the
        // attributes.
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_,   24.0D)
                .m_22268_(Attributes.f_22279_, 0.29)
                .m_22268_(Attributes.f_22281_, 5.0)
                .m_22268_(Attributes.f_22277_,    32.0)
                .m_22268_(Attributes.f_22278_,  0.3);
    }

    @Override
    protected void m_8099_() {
        // Lower numbers take precedence in a goal selector. Floating (0) beats attacking (2), and
        // attacking beats strolling, looking at players and looking around (6 to 8).
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.0D, false));
        this.f_21345_.m_25352_(6, new WaterAvoidingRandomStrollGoal(this, 0.8));
        this.f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Player.class, 12.0f));
        this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));

        // The second selector picks targets. Retaliating against whatever hurt it (priority 1)
        // comes before seeking the nearest player (priority 2).
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    /**
     * Only block light is tested, so sky light does not matter here. A position lit to block light
     * 1 by a nearby light source is rejected at once; otherwise the normal monster rule in
     * Monster.m_219013_ decides.
     */
    public static boolean checkVoidSpawnRules(
            EntityType<VoidEntity> type,
            ServerLevelAccessor level, MobSpawnType spawnType,
            BlockPos pos, RandomSource random) {
        // Only spawn in darkness
        if (level.m_45517_(LightLayer.BLOCK, pos) > 0) return false;
        return Monster.m_219013_(type, level, spawnType, pos, random);
    }

    @Override
    public boolean m_7327_(Entity target) {
        // The effect is added only when the super call reports that the hit landed and the target
        // is living. Sixty ticks is three seconds at 20 ticks per second, and amplifier 0 is the
        // first level.
        boolean hurt = super.m_7327_(target);
        if (hurt && target instanceof LivingEntity living) {
            living.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 60, 0));
        }
        return hurt;
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        // Runs only when the level's f_46443_ flag is set. m_188503_(2) == 0 gives a 1-in-2 chance
        // per call. The particle appears at a point offset within the body and drifts slowly
        // upward with velocity (0, 0.01, 0).
        if (this.m_9236_().f_46443_ && this.f_19796_.m_188503_(2) == 0) {
            this.m_9236_().m_7106_(ParticleTypes.f_123765_,
                    this.m_20208_(0.6), this.m_20187_(), this.m_20262_(0.6),
                    0, 0.01, 0);
        }
    }

    @Override
    protected SoundEvent m_7515_() {
        return SoundEvents.f_215776_;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource s) {
        // The damage source is ignored, so every hit plays the same sound.
        return SoundEvents.f_215763_;
    }

    @Override
    protected SoundEvent m_5592_() {
        return SoundEvents.f_215779_;
    }
}
