/*
 * Defines a hostile melee mob with an optional countdown that markSummoned arms and that is
 * written to and read from saved data. The constructor and createAttributes set fixed values, and
 * m_8099_ registers the movement and targeting goals. m_8107_ counts the timer down when the level
 * flag f_46443_ is false, and spawns particles when it is true. m_6785_ also reads lifespan, so
 * whether the thrall has been marked summoned changes its result.
 */
package com.dranotra.entity;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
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

/**
 * Melee monster that hunts players. When summoned it vanishes after a fixed time.
 */
public class ShadowThrallEntity extends Monster {

    private static final int SUMMONED_LIFESPAN = 600; // ticks (30 s) before a summoned thrall vanishes

    // Remaining ticks for a summoned thrall; -1 means not summoned
    private int lifespan = -1;

    public ShadowThrallEntity(EntityType<? extends ShadowThrallEntity> type, Level level) {
        super(type, level);
        this.f_21364_ = 3;
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
            .m_22268_(Attributes.f_22276_, 16.0D)
            .m_22268_(Attributes.f_22279_, 0.36D)
            .m_22268_(Attributes.f_22281_, 4.0D)
            .m_22268_(Attributes.f_22277_, 40.0D)
            .m_22268_(Attributes.f_22278_, 0.2D);
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.25D, true));
        this.f_21345_.m_25352_(6, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Player.class, 12.0F));
        this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    /**
     * Arms the countdown at 600; calling it again restarts the count from 600 rather than adding
     * time.
     */
    public void markSummoned() {
        this.lifespan = SUMMONED_LIFESPAN;
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        if (!this.m_9236_().f_46443_) {
            // Only positive values count down, so the default of -1 is skipped. A marked thrall
            // reaches 0 on the 600th call, then m_146870_ is called and the early return ends the
            // step.
            if (lifespan > 0) {
                lifespan--;
                if (lifespan <= 0) {
                    this.m_146870_();
                    return;
                }
            }
        } else if (this.f_19796_.m_188503_(3) == 0) {
            this.m_9236_().m_7106_(ParticleTypes.f_123762_,
                this.m_20208_(0.6), this.m_20187_(), this.m_20262_(0.6),
                0.0, 0.02, 0.0);
        }
    }

    @Override
    public boolean m_7327_(Entity target) {
        boolean hurt = super.m_7327_(target);
        // The effect is added only when the parent call reports a hit and the target is living. It
        // lasts 40 ticks, which is 2 s at the rate given above, at amplifier 0.
        if (hurt && target instanceof LivingEntity living) {
            living.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 40, 0));
        }
        return hurt;
    }

    @Override
    public boolean m_5825_() {
        return true;
    }

    @Override
    public boolean m_6785_(double distanceToClosestPlayer) {
        // Returns true only while lifespan is negative, so any thrall that has been marked
        // summoned returns false whatever the distance.
        return lifespan < 0;
    }

    @Override
    protected SoundEvent m_7515_() {
        return SoundEvents.f_12499_;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return SoundEvents.f_12502_;
    }

    @Override
    protected SoundEvent m_5592_() {
        return SoundEvents.f_12501_;
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // The value is written even when it is -1, so reloading restores the unsummoned state.
        tag.m_128405_("Lifespan", lifespan);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // When the key is absent, the -1 default stays. A stored 0 is neither counted down nor
        // treated as negative by m_6785_.
        if (tag.m_128441_("Lifespan")) {
            this.lifespan = tag.m_128451_("Lifespan");
        }
    }
}
