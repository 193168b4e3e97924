/*
 * A small hostile mob that poisons the targets it hits and gives off occasional particles. The
 * static attribute builder and the goal registration define its stats and behaviour: it attacks
 * whatever hurt it, then the nearest visible player, and otherwise wanders and looks around.
 * Ambient, hurt and death sounds come from the mod's sounds and the game's own, and the ambient
 * sound is played at random with a raised pitch.
 */
package com.dranotra.entity;

import com.dranotra.sound.ModSounds;

import net.minecraft.core.particles.ParticleTypes;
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

/** Criatura corrompida, pequeña y agresiva, con ataque que envenena. */
public class CorruptedWretchEntity extends Monster {

    public CorruptedWretchEntity(final EntityType<? extends CorruptedWretchEntity> type, final Level level) {
        super(type, level);
        // Each kill of this mob gives 6 experience.
        this.f_21364_ = 6;
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Base stats on top of the standard monster attributes: 16 health, speed 0.34, 4 attack
        // damage, a follow range of 28, and no knockback resistance.
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 16.0D)
                .m_22268_(Attributes.f_22279_, 0.34D)
                .m_22268_(Attributes.f_22281_, 4.0D)
                .m_22268_(Attributes.f_22277_, 28.0D)
                .m_22268_(Attributes.f_22278_, 0.0D);
    }

    @Override
    protected void m_8099_() {
        // Lower numbers run first: staying afloat (0) comes before the melee chase (1, at 1.25
        // times speed), which comes before wandering and looking around (6 to 8).
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.25D, true));
        this.f_21345_.m_25352_(6, new WaterAvoidingRandomStrollGoal(this, 1.1D));
        this.f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Player.class, 10.0F));
        this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
        // Target selection first takes whatever hurt the mob, then the nearest player it can see.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    @Override
    public boolean m_7327_(final Entity target) {
        // Poison is applied only when the base attack actually dealt damage and the target is a
        // living entity: 80 ticks, which is 4 seconds, at the lowest level.
        final boolean hurt = super.m_7327_(target);
        if (hurt && target instanceof LivingEntity living) {
            living.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 80, 0));
        }
        return hurt;
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        // Runs only on the client side and on about 1 in 4 ticks (nextInt(4) == 0); each time one
        // particle rises slowly from a random point on the body, 0.3 above its random height.
        if (this.m_9236_().f_46443_ && this.f_19796_.m_188503_(4) == 0) {
            this.m_9236_().m_7106_(ParticleTypes.f_123762_,
                    this.m_20208_(0.5D), this.m_20187_() + 0.3D, this.m_20262_(0.5D),
                    0.0D, 0.02D, 0.0D);
        }
    }

    @Override
    protected SoundEvent m_7515_() {
        return ModSounds.WHISPER.get();
    }

    @Override
    protected SoundEvent m_7975_(final DamageSource source) {
        return SoundEvents.f_12608_;
    }

    @Override
    protected SoundEvent m_5592_() {
        // The death sound reuses the mod's stalker-appearance sound.
        return ModSounds.STALKER_APPEAR.get();
    }

    @Override
    public void m_8032_() {
        // Replaces the default ambient playback: the sound plays only about one time in three
        // (nextInt(3) == 0), at volume 0.5 and a pitch between 1.4 and 1.7. The null first
        // argument excludes no player from hearing it.
        if (this.f_19796_.m_188503_(3) == 0) {
            this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                    this.m_7515_(), this.m_5720_(), 0.5F, 1.4F + this.f_19796_.m_188501_() * 0.3F);
        }
    }
}
