/*
 * Defines a boss monster whose tick logic runs cooldown-driven attacks against its current target.
 * When the level's f_46443_ flag is set, it only draws aura particles. Otherwise each pass through
 * m_8107_ checks the enrage threshold and counts down the cast pose. It then decrements every
 * ability counter and fires an ability once its counter is spent and its distance rule holds.
 * Three boolean flags kept in SynchedEntityData are written by the abilities and read by
 * spawnClientAura and by the damage and cooldown choices. Incoming hits are filtered and capped in
 * m_6469_, and a ServerBossEvent shows the ratio of m_21223_ to m_21233_.
 */
package com.dranotra.entity;

import com.dranotra.item.ModItems;
import com.dranotra.sound.ModSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.BossEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LightningBolt;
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
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;

public class VeilHeraldEntity extends Monster {

    /**
     * Screaming, casting and enraged flags. Their defaults are registered in m_8097_, the private
     * setters write them, and the public getters let other code read them.
     */
    private static final EntityDataAccessor<Boolean> SCREAMING =
            SynchedEntityData.m_135353_(VeilHeraldEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> CASTING =
            SynchedEntityData.m_135353_(VeilHeraldEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> ENRAGED =
            SynchedEntityData.m_135353_(VeilHeraldEntity.class, EntityDataSerializers.f_135035_);

    /**
     * Radius in blocks of the staff slam. chooseAndCast and castStaffSlam compare squared
     * distances against its square, 225.
     */
    private static final double SLAM_RADIUS = 15.0;
    /**
     * Upper bound on a single incoming hit in m_6469_: an incoming 45 is lowered to 30, while 12
     * passes unchanged.
     */
    private static final float DAMAGE_CAP = 30.0F;

    /**
     * Built in the field initializer, so it takes whatever m_5446_ returns at construction time.
     * Its progress is refreshed in m_8024_.
     */
    private final ServerBossEvent bossEvent = new ServerBossEvent(
            this.m_5446_(),
            BossEvent.BossBarColor.PURPLE,
            BossEvent.BossBarOverlay.PROGRESS
    );

    /**
     * Per-ability tick counters, counted down in m_8107_ only while a target exists. The starting
     * values set the first delays, and each refill adds an extra amount drawn from f_19796_.
     */
    private int screamCooldown = 200;
    private int blinkCooldown = 100;
    private int castCooldown = 100;
    private int swordCooldown = 80;
    /**
     * Ticks left on the cast or scream pose. When it steps from 1 to 0, m_8107_ clears both
     * CASTING and SCREAMING.
     */
    private int castAnimTicks = 0;
    private int chargeCooldown = 180;
    private int slamCooldown = 140;

    /**
     * Equips VEIL_STAFF in the main hand and Items.f_42393_ in the off hand. Casts and the charge
     * swing MAIN_HAND, while the sword moves and the ground slam swing OFF_HAND.
     */
    public VeilHeraldEntity(EntityType<? extends VeilHeraldEntity> type, Level level) {
        super(type, level);
        this.f_21364_ = 100;
        this.bossEvent.m_7003_(true);
        this.bossEvent.m_7006_(true);
        this.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.VEIL_STAFF.get()));
        this.m_21409_(EquipmentSlot.MAINHAND, 0.0F);
        this.m_21008_(InteractionHand.OFF_HAND, new ItemStack(Items.f_42393_));
        this.m_21409_(EquipmentSlot.OFFHAND, 0.0F);
    }

    /**
     * Static attribute set for this entity type, built on Monster.m_33035_ with eight attributes
     * overridden.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 1100.0)
                .m_22268_(Attributes.f_22279_, 0.28)
                .m_22268_(Attributes.f_22281_, 16.0)
                .m_22268_(Attributes.f_22284_, 16.0)
                .m_22268_(Attributes.f_22285_, 10.0)
                .m_22268_(Attributes.f_22277_, 80.0)
                .m_22268_(Attributes.f_22278_, 1.0)
                .m_22268_(Attributes.f_22282_, 2.0);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(SCREAMING, false);
        this.f_19804_.m_135372_(CASTING, false);
        this.f_19804_.m_135372_(ENRAGED, false);
    }

    @Override
    protected void m_8099_() {
        // Movement and look goals are registered here; targeting goals go to f_21346_ below, where
        // HurtByTargetGoal at 1 is listed ahead of NearestAttackableTargetGoal at 2.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.1D, true));
        this.f_21345_.m_25352_(6, new WaterAvoidingRandomStrollGoal(this, 0.9D));
        this.f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Player.class, 24.0F));
        this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));

        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    public boolean isScreaming() { return this.f_19804_.m_135370_(SCREAMING); }
    public boolean isCasting() { return this.f_19804_.m_135370_(CASTING); }
    public boolean isEnraged() { return this.f_19804_.m_135370_(ENRAGED); }

    private void setScreaming(boolean v) { this.f_19804_.m_135381_(SCREAMING, v); }
    private void setCasting(boolean v) { this.f_19804_.m_135381_(CASTING, v); }
    private void setEnraged(boolean v) { this.f_19804_.m_135381_(ENRAGED, v); }

    @Override
    public void m_8107_() {
        super.m_8107_();

        // In this branch only aura particles are drawn; enrage, cast pose and every cooldown are
        // skipped.
        if (this.m_9236_().f_46443_) {
            spawnClientAura();
            return;
        }

        // Enrage trips once m_21223_ drops below half of m_21233_. Nothing in this class clears
        // ENRAGED, so the scream sound plays only on the tick the flag is first set.
        boolean shouldEnrage = this.m_21223_() < this.m_21233_() * 0.5F;
        if (shouldEnrage && !isEnraged()) {
            setEnraged(true);
            this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                    ModSounds.HERALD_SCREAM.get(), SoundSource.HOSTILE, 2.5F, 0.7F);
        }

        // Decrements only while positive, so the counter never goes below zero and the flags are
        // cleared once, on the step from 1 to 0.
        if (castAnimTicks > 0 && --castAnimTicks == 0) {
            setCasting(false);
            setScreaming(false);
        }

        LivingEntity target = this.m_5448_();
        // With no target every ability counter freezes; only the enrage check and cast pose above
        // keep running.
        if (target == null) return;

        // Refill example: when not enraged the next delay is 220 plus the draw from
        // m_188503_(100); when enraged it starts from 140, so screams come sooner.
        if (--screamCooldown <= 0) {
            screamCooldown = (isEnraged() ? 140 : 220) + this.f_19796_.m_188503_(100);
            doScream();
        }
        // The decrement runs before the range test. While the target is within 6 blocks (36
        // squared), the counter keeps going negative, and the blink fires on the first tick the
        // target is farther away. The cooldown is reset even if blinkTowards finds no open spot.
        if (--blinkCooldown <= 0 && this.m_20280_(target) > 36.0D) {
            blinkCooldown = (isEnraged() ? 60 : 100) + this.f_19796_.m_188503_(50);
            blinkTowards(target);
        }

        // Sword attack — close range, sweep or dash
        if (--swordCooldown <= 0 && this.m_20280_(target) <= 16.0D) {
            // Reached only within 4 blocks (16 squared). The counter is refilled first, then one
            // m_188499_ draw picks between sweep and dash.
            swordCooldown = (isEnraged() ? 40 : 70) + this.f_19796_.m_188503_(30);
            if (this.f_19796_.m_188499_()) doSwordSweep(target);
            else doSwordDash(target);
        }

        // Charge — closes a far gap quickly
        double distSqr = this.m_20280_(target);
        // distSqr is read once and reused for both charge and slam. A charge needs 25 < d² < 400,
        // so a target 10 blocks away (100) qualifies and one 3 blocks away (9) does not.
        if (--chargeCooldown <= 0 && distSqr > 25.0D && distSqr < 400.0D) {
            chargeCooldown = (isEnraged() ? 120 : 170) + this.f_19796_.m_188503_(70);
            doCharge(target);
        }

        // Ground slam — close-range AoE
        if (--slamCooldown <= 0 && distSqr <= 36.0D) {
            // Slam needs the target within 6 blocks (36 squared). As with the other moves, a
            // counter that ran out while out of range waits, already negative, for the target to
            // come close.
            slamCooldown = (isEnraged() ? 90 : 130) + this.f_19796_.m_188503_(50);
            doGroundSlam();
        }

        // The cast counter has no range rule of its own, so it fires whenever a target exists and
        // it runs out. chooseAndCast applies the range checks itself.
        if (--castCooldown <= 0) {
            castCooldown = (isEnraged() ? 45 : 75) + this.f_19796_.m_188503_(40);
            chooseAndCast(target);
        }
    }

    /** Charge — a quick burst of speed toward the target. */
    private void doCharge(LivingEntity target) {
        // The difference vector goes through m_82541_ before scaling. Only its x and z parts are
        // used, times 1.4, with a fixed 0.25 for y.
        Vec3 dir = target.m_20182_().m_82546_(this.m_20182_()).m_82541_();
        this.m_20334_(dir.f_82479_ * 1.4, 0.25, dir.f_82481_ * 1.4);
        this.f_19812_ = true;
        this.m_6674_(InteractionHand.MAIN_HAND);
        this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                SoundEvents.f_12363_, SoundSource.HOSTILE, 2.0F, 0.55F);
    }

    /** Ground slam — AoE shockwave that damages, lifts and slows anyone close. */
    private void doGroundSlam() {
        // Returns early unless the level is a ServerLevel, since the particles and the player
        // query go through sl.
        if (!(this.m_9236_() instanceof ServerLevel sl)) return;
        this.m_6674_(InteractionHand.OFF_HAND);
        sl.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                SoundEvents.f_11913_, SoundSource.HOSTILE, 1.6F, 0.55F);
        sl.m_8767_(ParticleTypes.f_123813_, this.m_20185_(), this.m_20186_() + 0.3, this.m_20189_(),
                6, 2.0, 0.2, 2.0, 0.0);
        DamageSource src = m_269291_().m_269333_(this);
        // Players found in the m_82400_(6.0) box are filtered again to a squared distance of 49,
        // so only those within 7 blocks of the herald's position are hit. Enraged hits deal 13
        // instead of 10.
        for (Player p : sl.m_45976_(Player.class, this.m_20191_().m_82400_(6.0))) {
            if (this.m_20280_(p) <= 49.0D) {
                p.m_6469_(src, this.isEnraged() ? 13.0F : 10.0F);
                p.m_5997_(0, 0.8, 0);
                p.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 60, 1));
            }
        }
    }

    private void doSwordSweep(LivingEntity target) {
        if (!(this.m_9236_() instanceof ServerLevel sl)) return;
        this.m_6674_(InteractionHand.OFF_HAND);
        sl.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                SoundEvents.f_12317_, SoundSource.HOSTILE, 1.6F, 0.7F);
        // Wide arc in front of the herald
        Vec3 look = this.m_20154_();
        DamageSource src = m_269291_().m_269333_(this);
        // Each player's direction from the herald is passed through m_82541_. The m_82526_ test
        // against the look vector then needs more than 0.1, so players outside the frontal arc
        // take nothing.
        for (Player p : sl.m_45976_(Player.class, this.m_20191_().m_82400_(4.0))) {
            Vec3 to = p.m_20182_().m_82546_(this.m_20182_()).m_82541_();
            if (look.m_82526_(to) > 0.1D) {
                p.m_6469_(src, this.isEnraged() ? 12.0F : 8.0F);
                p.m_147240_(1.0, -look.f_82479_, -look.f_82481_);
                p.m_7292_(new MobEffectInstance(MobEffects.f_19615_, 80, 1));
            }
        }
        // The particles sit two blocks along the look direction, 1.6 above the herald's base
        // height.
        sl.m_8767_(ParticleTypes.f_123766_,
                this.m_20185_() + look.f_82479_ * 2, this.m_20186_() + 1.6, this.m_20189_() + look.f_82481_ * 2,
                4, 1.0, 0.5, 1.0, 0.0);
    }

    private void doSwordDash(LivingEntity target) {
        if (!(this.m_9236_() instanceof ServerLevel sl)) return;
        // Lunge dash toward the target
        this.m_6674_(InteractionHand.OFF_HAND);
        Vec3 dir = target.m_20182_().m_82546_(this.m_20182_()).m_82541_();
        this.m_20334_(dir.f_82479_ * 1.1, 0.15, dir.f_82481_ * 1.1);
        this.f_19812_ = true;
        sl.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                SoundEvents.f_12316_, SoundSource.HOSTILE, 1.6F, 0.6F);
        DamageSource src = m_269291_().m_269333_(this);
        // Hits only if the target is within squared distance 20, about 4.5 blocks. Enrage raises
        // the damage from 11 to 16.
        if (this.m_20280_(target) <= 20.0D) {
            target.m_6469_(src, this.isEnraged() ? 16.0F : 11.0F);
            target.m_7292_(new MobEffectInstance(MobEffects.f_19615_, 100, 1));
        }
        sl.m_8767_(ParticleTypes.f_123797_, target.m_20185_(), target.m_20186_() + 1, target.m_20189_(),
                12, 0.4, 0.6, 0.4, 0.1);
    }

    private void chooseAndCast(LivingEntity target) {
        double distSqr = this.m_20280_(target);
        int roll = this.f_19796_.m_188503_(100);

        // Example: at 10 blocks (100 ≤ 225) a roll of 30 casts the slam. At 20 blocks the same
        // roll fails the range test and falls to the beam. A roll of 75 casts the curse nova only
        // when enraged, and otherwise summons two shadows.
        if (distSqr <= SLAM_RADIUS * SLAM_RADIUS && roll < 40) {
            castStaffSlam(target);
        } else if (roll < 70) {
            castBeam(target);
        } else if (this.isEnraged() && roll < 85) {
            castCurseNova();
        } else {
            summonShadows(target, this.isEnraged() ? 4 : 2);
        }
    }

    /**
     * Shared start of every staff cast: raises CASTING for 20 ticks, which m_8107_ counts down,
     * and swings the main hand. A cast during a scream resets the counter to 20, so SCREAMING also
     * stays up until that cast ends.
     */
    private void beginCast() {
        this.setCasting(true);
        this.castAnimTicks = 20;
        this.m_6674_(InteractionHand.MAIN_HAND);
    }

    private void castStaffSlam(LivingEntity target) {
        if (!(this.m_9236_() instanceof ServerLevel sl)) return;
        beginCast();
        sl.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                ModSounds.RITUAL.get(), SoundSource.HOSTILE, 2.5F, 0.5F);
        sl.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                SoundEvents.f_11913_, SoundSource.HOSTILE, 1.5F, 0.6F);

        BlockPos center = this.m_20183_();
        // Five rings out to SLAM_RADIUS. Points per ring are max(6, 2r), giving 8, 14, 20, 26 and
        // 30, or 98 sample points spaced 2π/points apart.
        int[] rings = {4, 7, 10, 13, 15};
        for (int r : rings) {
            int points = Math.max(6, r * 2);
            for (int i = 0; i < points; i++) {
                double ang = (Math.PI * 2 / points) * i;
                double x = this.m_20185_() + Math.cos(ang) * r;
                double z = this.m_20189_() + Math.sin(ang) * r;
                // Each point is placed at the column height from the MOTION_BLOCKING_NO_LEAVES
                // heightmap, then m_7495_ picks the block that is sampled.
                BlockPos ground = sl.m_5452_(
                        Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                        BlockPos.m_274561_(x, this.m_20186_(), z)).m_7495_();
                BlockState state = sl.m_8055_(ground);
                // Points are skipped before any particles or falling blocks when the state passes
                // m_60795_, holds a fluid that fails m_76178_, or has a negative m_60800_ value.
                if (state.m_60795_() || !state.m_60819_().m_76178_()) continue;
                if (state.m_60800_(sl, ground) < 0F) continue;
                sl.m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, state),
                        ground.m_123341_() + 0.5, ground.m_123342_() + 1.0, ground.m_123343_() + 0.5,
                        12, 0.3, 0.4, 0.3, 0.15);
                // Only erupt a fraction of the blocks
                if (this.f_19796_.m_188501_() < 0.5F) {
                    // A FallingBlockEntity copies the sampled state for roughly half the surviving
                    // points. Its launch velocity centres x and z on zero by subtracting 0.5, and
                    // gives y a base of 0.55.
                    FallingBlockEntity fb = FallingBlockEntity.m_201971_(sl, ground, state);
                    fb.m_149656_(3.0F, 12);
                    fb.m_20334_((this.f_19796_.m_188500_() - 0.5) * 0.2,
                            0.55 + this.f_19796_.m_188500_() * 0.35,
                            (this.f_19796_.m_188500_() - 0.5) * 0.2);
                }
            }
        }

        DamageSource src = m_269291_().m_269333_(this);
        // Same box-then-distance filter as the ground slam, but out to 15 blocks (225 squared),
        // with 6 or 9 damage.
        for (Player p : sl.m_45976_(Player.class, this.m_20191_().m_82400_(SLAM_RADIUS))) {
            if (this.m_20280_(p) <= SLAM_RADIUS * SLAM_RADIUS) {
                p.m_6469_(src, this.isEnraged() ? 9.0F : 6.0F);
                p.m_5997_(0, 0.7, 0);
                p.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 80, 1));
            }
        }
        sl.m_8767_(ParticleTypes.f_123813_, this.m_20185_(), this.m_20186_() + 0.5, this.m_20189_(),
                8, 5.0, 0.5, 5.0, 0.0);
    }

    private void castBeam(LivingEntity target) {
        if (!(this.m_9236_() instanceof ServerLevel sl)) return;
        beginCast();
        sl.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                SoundEvents.f_12089_, SoundSource.HOSTILE, 1.2F, 1.4F);
        sl.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                ModSounds.HERALD_SCREAM.get(), SoundSource.HOSTILE, 1.0F, 1.6F);

        // The beam runs between the two m_146892_ positions, with particles every 0.5 blocks: a
        // 6-block gap gives 12 steps, at d = 0, 0.5, up to 5.5.
        Vec3 start = this.m_146892_();
        Vec3 end = target.m_146892_();
        Vec3 dir = end.m_82546_(start);
        double length = dir.m_82553_();
        Vec3 step = dir.m_82541_().m_82490_(0.5);
        Vec3 cur = start;
        for (double d = 0; d < length; d += 0.5) {
            sl.m_8767_(ParticleTypes.f_123745_, cur.f_82479_, cur.f_82480_, cur.f_82481_, 1, 0.02, 0.02, 0.02, 0);
            sl.m_8767_(ParticleTypes.f_175830_, cur.f_82479_, cur.f_82480_, cur.f_82481_, 1, 0.05, 0.05, 0.05, 0);
            cur = cur.m_82549_(step);
        }

        // The bolt is added only when creation returns non-null. The damage and effect below apply
        // either way.
        LightningBolt bolt = EntityType.f_20465_.m_20615_(sl);
        if (bolt != null) {
            bolt.m_6027_(target.m_20185_(), target.m_20186_(), target.m_20189_());
            bolt.m_20874_(true);
            sl.m_7967_(bolt);
        }
        // The damage source comes from m_269104_ with the herald passed twice, unlike the
        // m_269333_ source the other attacks use.
        DamageSource src = m_269291_().m_269104_(this, this);
        target.m_6469_(src, this.isEnraged() ? 12.0F : 8.0F);
        target.m_7292_(new MobEffectInstance(MobEffects.f_19615_, 100, 1));
    }

    private void summonShadows(LivingEntity target, int count) {
        if (!(this.m_9236_() instanceof ServerLevel sl)) return;
        beginCast();
        sl.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                ModSounds.STALKER_APPEAR.get(), SoundSource.HOSTILE, 1.5F, 0.7F);

        for (int i = 0; i < count; i++) {
            // Each spot takes a random angle and a distance of 2.0 plus 4.0 times a draw. It is
            // then lifted to the heightmap top and centred on its block.
            double angle = this.f_19796_.m_188500_() * Math.PI * 2;
            double dist = 2.0 + this.f_19796_.m_188500_() * 4.0;
            double x = this.m_20185_() + Math.cos(angle) * dist;
            double z = this.m_20189_() + Math.sin(angle) * dist;
            BlockPos pos = sl.m_5452_(
                    Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                    BlockPos.m_274561_(x, this.m_20186_(), z));

            // When creation returns null, that thrall and its particles are skipped, so fewer than
            // count may appear. Each one gets the herald's current target before it is added to
            // the level.
            ShadowThrallEntity thrall = ModEntities.SHADOW_THRALL.get().m_20615_(sl);
            if (thrall != null) {
                thrall.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5,
                        (float) Math.toDegrees(angle), 0);
                thrall.m_6518_(sl, sl.m_6436_(pos), MobSpawnType.MOB_SUMMONED, null, null);
                thrall.markSummoned();
                thrall.m_6710_(target);
                sl.m_7967_(thrall);
                sl.m_8767_(ParticleTypes.f_123755_, pos.m_123341_() + 0.5, pos.m_123342_() + 1.0, pos.m_123343_() + 0.5,
                        20, 0.3, 0.6, 0.3, 0.02);
            }
        }
    }

    /**
     * Reached from chooseAndCast only while enraged. It applies four effects to every player in
     * the m_82400_(20.0) box, with no distance filter and no damage.
     */
    private void castCurseNova() {
        if (!(this.m_9236_() instanceof ServerLevel sl)) return;
        beginCast();
        sl.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                ModSounds.VEIL_PULL.get(), SoundSource.HOSTILE, 2.0F, 0.8F);
        for (Player p : sl.m_45976_(Player.class, this.m_20191_().m_82400_(20.0))) {
            p.m_7292_(new MobEffectInstance(MobEffects.f_19615_, 120, 1));
            p.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 200, 1));
            p.m_7292_(new MobEffectInstance(MobEffects.f_19620_, 40, 0));
            p.m_7292_(new MobEffectInstance(MobEffects.f_19599_, 200, 2));
        }
        sl.m_8767_(ParticleTypes.f_235898_, this.m_20185_(), this.m_20186_() + 1, this.m_20189_(),
                60, 8.0, 2.0, 8.0, 0.05);
    }

    private void doScream() {
        // Called only after the f_46443_ branch has returned. Math.max keeps a longer pose
        // running: 15 remaining ticks stay 15, while 0 becomes 10.
        this.setScreaming(true);
        this.castAnimTicks = Math.max(this.castAnimTicks, 10);
        this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                ModSounds.HERALD_SCREAM.get(), SoundSource.HOSTILE, 2.0F, 1.0F);
        // Unlike the other area moves, this one does no damage; it only applies two effects to
        // players in the m_82400_(16.0) box.
        for (Player p : this.m_9236_().m_45976_(Player.class, this.m_20191_().m_82400_(16.0))) {
            p.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 120, 0, false, false, true));
            p.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 160, 0, false, false, false));
        }
    }

    private void blinkTowards(LivingEntity target) {
        if (!(this.m_9236_() instanceof ServerLevel)) return;
        // The destination is offset by (draw − 0.5) × 4 on each of x and z from the target, at the
        // target's base height.
        double tx = target.m_20185_() + (this.f_19796_.m_188500_() - 0.5) * 4.0;
        double tz = target.m_20189_() + (this.f_19796_.m_188500_() - 0.5) * 4.0;
        double ty = target.m_20186_();
        BlockPos pos = BlockPos.m_274561_(tx, ty, tz);
        // Teleports only when both the chosen cell and the one from m_7494_ pass m_60795_.
        // Otherwise nothing moves and no sound plays, though the caller has already reset the
        // cooldown.
        if (this.m_9236_().m_8055_(pos).m_60795_() && this.m_9236_().m_8055_(pos.m_7494_()).m_60795_()) {
            this.m_6021_(tx, ty, tz);
            // Played after m_6021_, so the sound comes from the herald's new coordinates.
            this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                    ModSounds.STALKER_APPEAR.get(), SoundSource.HOSTILE, 1.0F, 0.6F);
        }
    }

    private void spawnClientAura() {
        // Runs in the f_46443_ branch and reads the CASTING and ENRAGED flags, so the pose and
        // enraged particles follow the values the abilities set.
        if (this.isCasting() && this.f_19796_.m_188503_(2) == 0) {
            this.m_9236_().m_7106_(ParticleTypes.f_123771_,
                    this.m_20185_() + (this.f_19796_.m_188500_() - 0.5),
                    this.m_20186_() + 2.5 + this.f_19796_.m_188500_(),
                    this.m_20189_() + (this.f_19796_.m_188500_() - 0.5),
                    0, 0.05, 0);
        }
        // An ambient particle appears when m_188503_(6) returns zero, and its type switches once
        // ENRAGED is set.
        if (this.f_19796_.m_188503_(6) == 0) {
            this.m_9236_().m_7106_(this.isEnraged() ? ParticleTypes.f_123745_ : ParticleTypes.f_123762_,
                    this.m_20208_(0.7), this.m_20187_() + 0.5, this.m_20262_(0.7),
                    0, 0.02, 0);
        }
    }

    @Override
    public boolean m_7327_(Entity target) {
        boolean hurt = super.m_7327_(target);
        // Extra effects apply only when the parent call reports success and the target is a
        // LivingEntity.
        if (hurt && target instanceof LivingEntity living) {
            living.m_7292_(new MobEffectInstance(MobEffects.f_19615_, 100, 1));
            living.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 60, 0));
        }
        return hurt;
    }

    // Ignores fire, wither, suffocation and drowning damage; caps everything else.
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Sources matching the tag or any of the three listed types return false before the cap is
        // reached, so they never reach the parent call.
        if (source.m_269533_(DamageTypeTags.f_268745_)
                || source.m_276093_(DamageTypes.f_268493_)
                || source.m_276093_(DamageTypes.f_268612_)
                || source.m_276093_(DamageTypes.f_268722_)) {
            return false;
        }
        // The cap applies before super, so the parent logic never sees more than 30 from one hit.
        if (amount > DAMAGE_CAP) amount = DAMAGE_CAP;
        return super.m_6469_(source, amount);
    }

    @Override
    public boolean m_5825_() { return true; }

    @Override
    protected SoundEvent m_7515_() { return ModSounds.WHISPER.get(); }
    @Override
    protected SoundEvent m_7975_(DamageSource src) { return ModSounds.HERALD_SCREAM.get(); }
    @Override
    protected SoundEvent m_5592_() { return ModSounds.VEIL_PULL.get(); }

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
        // Progress is the m_21223_ to m_21233_ ratio, so 550 of 1100 shows as 0.5.
        this.bossEvent.m_142711_(this.m_21223_() / this.m_21233_());
    }

    @Override
    public boolean m_6785_(double distanceToClosestPlayer) { return false; }

    @Override
    protected boolean m_8028_() { return false; }
}
