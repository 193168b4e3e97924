/*
 * A hostile mob that stops moving while any player is looking at it. On the server, each aiStep
 * recomputes the observed flag by checking, for each nearby living non-spectator player, whether
 * it lies inside a narrow view cone with a clear line of sight. While observed, it skips its
 * normal AI step, and the tick that follows stops its navigation, keeps only vertical motion, and
 * freezes its facing. It never despawns because of distance or in peaceful mode, and a successful
 * hit blinds the target briefly.
 */
package com.dranotra.entity;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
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
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.phys.Vec3;

/** Enemigo que se congela mientras un jugador lo esta mirando. */
public class HollowStalkerEntity extends Monster {

    /**
     * The dot product of two unit vectors is the cosine of the angle between them, so 0.906 means
     * the stalker must lie within about 25° of the player's view direction.
     */
    private static final double LOOK_DOT_THRESHOLD = 0.906D;
    private static final double OBSERVE_RANGE = 32.0D;

    /**
     * Written only on the server in aiStep; on the client it is never assigned in this class, so
     * it stays false there.
     */
    private boolean observed;

    public HollowStalkerEntity(final EntityType<? extends HollowStalkerEntity> type, final Level level) {
        super(type, level);
        this.f_21364_ = 12;
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Base stats on top of the standard monster attributes: 40 health, speed 0.32, 7 attack
        // damage, a follow range of 40, knockback resistance 0.6, and attack knockback 1.0.
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 40.0D)
                .m_22268_(Attributes.f_22279_, 0.32D)
                .m_22268_(Attributes.f_22281_, 7.0D)
                .m_22268_(Attributes.f_22277_, 40.0D)
                .m_22268_(Attributes.f_22278_, 0.6D)
                .m_22268_(Attributes.f_22282_, 1.0D);
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.2D, false));
        this.f_21345_.m_25352_(6, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    @Override
    public void m_8107_() {
        // The observation check runs before the AI decides anything this step, and the result is
        // also passed to m_6842_.
        if (!this.m_9236_().f_46443_) {
            this.observed = this.isBeingObserved();
            this.m_6842_(this.observed);
        }
        // While observed, the whole inherited AI step is skipped, so goals and movement input do
        // not advance.
        if (!this.observed) {
            super.m_8107_();
        }
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // tick runs after aiStep has set observed; it clears whatever movement is left over.
        if (!this.m_9236_().f_46443_ && this.observed) {
            this.m_21573_().m_26573_();
            final Vec3 motion = this.m_20184_();
            // Horizontal motion is zeroed but the vertical part is kept, so the mob still falls or
            // floats while frozen.
            this.m_20334_(0.0D, motion.f_82480_, 0.0D);
            this.m_6862_(false);
            // Body and head are locked to the current yaw so the mob does not visibly turn while
            // watched.
            this.m_5618_(this.m_146908_());
            this.m_5616_(this.m_146908_());
        }
    }

    private boolean isBeingObserved() {
        // The search box is the bounding box grown by 32 in every direction, which is a cube, so
        // the distance check in the loop still has to drop players in its corners that are farther
        // than 32.
        final List<Player> players = this.m_9236_().m_6443_(Player.class,
                this.m_20191_().m_82400_(OBSERVE_RANGE),
                candidate -> candidate.m_6084_() && !candidate.m_5833_());

        // The aim point is the middle of the body, half the entity's height above its feet.
        final Vec3 stalkerCenter = new Vec3(this.m_20185_(), this.m_20186_() + this.m_20206_() * 0.5D, this.m_20189_());
        for (Player player : players) {
            final Vec3 look = player.m_20252_(1.0F).m_82541_();
            final Vec3 eyePos = player.m_20299_(1.0F);
            final Vec3 toStalker = stalkerCenter.m_82546_(eyePos);
            final double distance = toStalker.m_82553_();
            // Players beyond the range are skipped, and so are players whose eyes are almost
            // exactly at the aim point, which also keeps the next division away from zero.
            if (distance > OBSERVE_RANGE || distance < 0.0001D) {
                continue;
            }

            final Vec3 direction = toStalker.m_82490_(1.0D / distance);
            // Example: a stalker 10 blocks ahead and 3 to the side gives a dot of 10 / √109 ≈
            // 0.958, so it counts as observed; at 5 to the side the dot is 10 / √125 ≈ 0.894,
            // below the threshold. A line-of-sight check must pass as well, and the first player
            // that qualifies ends the search.
            final double dot = look.m_82526_(direction);
            if (dot >= LOOK_DOT_THRESHOLD && player.m_142582_(this)) {
                return true;
            }
        }
        return false;
    }

    public boolean isObserved() {
        return this.observed;
    }

    @Override
    public boolean m_6785_(final double distanceToClosestPlayer) {
        return false;
    }

    @Override
    protected boolean m_8028_() {
        return false;
    }

    @Override
    public boolean m_7301_(final MobEffectInstance effect) {
        return super.m_7301_(effect);
    }

    public static boolean checkStalkerSpawnRules(final EntityType<HollowStalkerEntity> type, final Level level,
            final MobSpawnType reason, final BlockPos pos, final RandomSource random) {
        // The level is cast to ServerLevelAccessor, so callers must pass a level that implements
        // it or the cast throws; the check itself is the standard monster spawn rule.
        return Monster.m_219013_(type, (ServerLevelAccessor) level, reason, pos, random);
    }

    @Override
    public boolean m_7327_(final Entity target) {
        final boolean hurt = super.m_7327_(target);
        if (hurt && target instanceof LivingEntity living) {
            // Blindness is applied only after a hit that dealt damage to a living target: 60
            // ticks, which is 3 seconds, at the lowest level.
            living.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 60, 0));
        }
        return hurt;
    }
}
