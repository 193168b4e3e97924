/*
 * A hostile boss mob that fights players in melee and adds three timed special attacks: a leap
 * toward distant targets, a ground slam around itself and a frontal sweep. Each server-side
 * m_8107_ call counts down all three cooldowns and fires any whose count has run out and whose
 * distance band holds, while client-side calls only spawn particles. Incoming damage is filtered
 * and capped in m_6469_. A boss bar follows the mob: players are added and removed through m_6457_
 * and m_6452_, and m_8024_ updates its progress.
 */
package com.dranotra.entity;

import com.dranotra.sound.ModSounds;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.BossEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class BlackKnightEntity extends Monster {

    /**
     * Largest amount a single hit can deal to the knight: 40 becomes 22, while 10 stays 10.
     */
    private static final float DAMAGE_CAP = 22.0F;
    /**
     * Titled with m_5446_() when the entity is constructed; the red colour and progress overlay
     * stay fixed after that.
     */
    private final ServerBossEvent bossEvent =
            new ServerBossEvent(this.m_5446_(), BossEvent.BossBarColor.RED,
                    BossEvent.BossBarOverlay.PROGRESS);

    /**
     * Initial cooldowns apply only to the first use; each reset afterwards adds a random extra.
     */
    private int chargeCooldown = 160;
    private int slamCooldown = 120;
    private int sweepCooldown = 90;

    public BlackKnightEntity(EntityType<? extends BlackKnightEntity> type, Level level) {
        super(type, level);
        this.f_21364_ = 80;
        this.bossEvent.m_7003_(true);
        this.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42393_));
        this.m_21409_(EquipmentSlot.MAINHAND, 0.0F);
    }

    /**
     * Builds on Monster.m_33035_() and overrides eight attributes; the caller builds the returned
     * builder.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 260.0D)
                .m_22268_(Attributes.f_22279_, 0.26D)
                .m_22268_(Attributes.f_22281_, 16.0D)
                .m_22268_(Attributes.f_22284_, 16.0D)
                .m_22268_(Attributes.f_22285_, 10.0D)
                .m_22268_(Attributes.f_22277_, 48.0D)
                .m_22268_(Attributes.f_22278_, 1.0D)
                .m_22268_(Attributes.f_22282_, 2.0D);
    }

    @Override
    protected void m_8099_() {
        // A lower number means higher priority, so floating comes first and melee comes before
        // wandering or looking around.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.0D, true));
        this.f_21345_.m_25352_(6, new WaterAvoidingRandomStrollGoal(this, 0.8D));
        this.f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Player.class, 24.0F));
        this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));

        // Retaliating against an attacker outranks seeking the nearest player; true is passed as
        // that goal's visibility flag.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        if (this.m_9236_().f_46443_) {
            // m_188503_(5) returns 0 to 4, so a particle appears on about one call in five.
            if (this.f_19796_.m_188503_(5) == 0) {
                this.m_9236_().m_7106_(ParticleTypes.f_123755_,
                        this.m_20208_(0.8D),
                        this.m_20187_() + 1.0D,
                        this.m_20262_(0.8D),
                        0.0D, 0.01D, 0.0D);
            }
            // Returning here keeps the cooldowns and attacks on the server side only.
            return;
        }

        LivingEntity target = this.m_5448_();
        // With no target, the counters are not decremented and stay where they were.
        if (target == null) return;

        // Squared distances are compared with squared radii: 25 is 5 blocks, 36 is 6 and 400 is
        // 20.
        double distSqr = this.m_20280_(target);

        // The counter keeps dropping below zero while the target is outside 5 to 20 blocks, so the
        // charge fires on the first call that finds it in range; the reset falls between 160 and
        // 239.
        if (--this.chargeCooldown <= 0 && distSqr > 25D && distSqr < 400D) {
            this.chargeCooldown = 160 + this.f_19796_.m_188503_(80);
            doCharge(target);
        }

        // This check is independent of the charge and sweep, so several attacks can fire in the
        // same call; the reset falls between 120 and 179.
        if (--this.slamCooldown <= 0 && distSqr <= 36D) {
            this.slamCooldown = 120 + this.f_19796_.m_188503_(60);
            doGroundSlam();
        }

        // The reset falls between 90 and 139.
        if (--this.sweepCooldown <= 0 && distSqr <= 25D) {
            this.sweepCooldown = 90 + this.f_19796_.m_188503_(50);
            doSweep();
        }
    }

    private void doCharge(LivingEntity target) {
        // The unit vector includes height, so a target above or below gives a smaller horizontal
        // speed: a target straight along +x gives (1.4, 0.25, 0).
        Vec3 dir = target.m_20182_().m_82546_(this.m_20182_()).m_82541_();
        this.m_20334_(dir.f_82479_ * 1.4D, 0.25D, dir.f_82481_ * 1.4D);
        this.f_19812_ = true;
        this.m_6674_(InteractionHand.MAIN_HAND);
        this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                SoundEvents.f_12363_, SoundSource.HOSTILE, 2.0F, 0.6F);
    }

    private void doGroundSlam() {
        if (!(this.m_9236_() instanceof ServerLevel sl)) return;
        this.m_6674_(InteractionHand.MAIN_HAND);
        sl.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                SoundEvents.f_11913_, SoundSource.HOSTILE, 1.6F, 0.6F);
        sl.m_8767_(ParticleTypes.f_123813_,
                this.m_20185_(), this.m_20186_() + 0.3D, this.m_20189_(),
                6, 2.0D, 0.2D, 2.0D, 0.0D);

        // Created once and reused for every player hit, with the knight as its cause.
        DamageSource src = this.m_269291_().m_269333_(this);
        for (Player p : sl.m_45976_(Player.class,
                this.m_20191_().m_82400_(6.0D))) {
            // The box is widened by 6 but its corners reach farther, so this keeps only players
            // within 7 blocks.
            if (this.m_20280_(p) <= 49.0D) {
                p.m_6469_(src, 10.0F);
                p.m_5997_(0.0D, 0.8D, 0.0D);
                // The effect lasts 60 ticks at amplifier 1, the same one that normal melee hits
                // add.
                p.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 60, 1));
            }
        }
    }

    private void doSweep() {
        if (!(this.m_9236_() instanceof ServerLevel sl)) return;
        this.m_6674_(InteractionHand.MAIN_HAND);
        sl.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                SoundEvents.f_12317_, SoundSource.HOSTILE, 2.0F, 0.7F);
        Vec3 look = this.m_20154_();
        DamageSource src = this.m_269291_().m_269333_(this);
        for (Player p : sl.m_45976_(Player.class,
                this.m_20191_().m_82400_(5.0D))) {
            // The unit vector from knight to player is compared with the knight's look vector.
            Vec3 to = p.m_20182_().m_82546_(this.m_20182_()).m_82541_();
            // Only hit players in front of the knight
            if (look.m_82526_(to) > 0.2D) {
                p.m_6469_(src, 9.0F);
                // The knockback call gets strength 1.2 and the look vector's x and z negated.
                p.m_147240_(1.2D, -look.f_82479_, -look.f_82481_);
            }
        }
        // The particles spawn 2 blocks ahead along the look direction and 1.5 blocks up.
        sl.m_8767_(ParticleTypes.f_123766_,
                this.m_20185_() + look.f_82479_ * 2.0D, this.m_20186_() + 1.5D, this.m_20189_() + look.f_82481_ * 2.0D,
                3, 1.0D, 0.5D, 1.0D, 0.0D);
    }

    @Override
    public boolean m_7327_(Entity target) {
        boolean hurt = super.m_7327_(target);
        // The effect is added only when the superclass reports a hit on a living target.
        if (hurt && target instanceof LivingEntity living) {
            living.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 60, 1));
        }
        return hurt;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // These two damage types return false, so the hit is ignored completely; all other damage
        // is capped first.
        if (source.m_276093_(DamageTypes.f_268612_) || source.m_276093_(DamageTypes.f_268722_)) return false;
        if (amount > DAMAGE_CAP) amount = DAMAGE_CAP;
        return super.m_6469_(source, amount);
    }

    @Override
    protected SoundEvent m_7515_() {
        return SoundEvents.f_12010_;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return SoundEvents.f_12008_;
    }

    @Override
    protected SoundEvent m_5592_() {
        // The only sound taken from the mod's own registry rather than from SoundEvents.
        return ModSounds.VEIL_PULL.get();
    }

    @Override
    public void m_6457_(ServerPlayer player) {
        super.m_6457_(player);
        this.bossEvent.m_6543_(player);
    }

    @Override
    public void m_6452_(ServerPlayer player) {
        super.m_6452_(player);
        this.bossEvent.m_6539_(player);
    }

    @Override
    public void m_8024_() {
        super.m_8024_();
        // Progress is the ratio of m_21223_ to m_21233_, so 130 over 260 gives 0.5.
        this.bossEvent.m_142711_(this.m_21223_() / this.m_21233_());
    }

    @Override
    public boolean m_6785_(double distanceToClosestPlayer) {
        // Returns false for every distance.
        return false;
    }

    @Override
    protected boolean m_8028_() {
        return false;
    }
}
