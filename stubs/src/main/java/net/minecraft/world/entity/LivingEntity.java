// Stand-in for Minecraft's LivingEntity (host; not rebuilt).
package net.minecraft.world.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

public abstract class LivingEntity extends Entity {
    @Nullable private final AttributeSupplier attributes;
    private float health;
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private final ItemStack[] hands = {ItemStack.f_41583_, ItemStack.f_41583_};
    public boolean f_20911_; // swinging
    public InteractionHand f_20912_; // swingingArm
    protected boolean f_20899_; // jumping
    public float f_20883_; // yBodyRot
    public float f_20885_; // yHeadRot
    /** The living entity that last hurt this one, and the game time it did (what HurtByTargetGoal reads). */
    @Nullable public LivingEntity lastHurtByMob;
    public long lastHurtByMobTime = -1;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = DefaultAttributes.m_22297_(type);
        this.health = m_21233_();
    }

    public double m_21133_(Attribute attribute) { // getAttributeValue
        // No modifiers apply; Minecraft's value adds the instance's modifiers to its base.
        return attributes != null ? attributes.m_22245_(attribute) : attribute.m_22082_();
    }

    public float m_21223_() { return health; } // getHealth
    public void m_21153_(float health) { this.health = Math.max(0, Math.min(health, m_21233_())); } // setHealth
    public float m_21233_() { return (float) m_21133_(Attributes.f_22276_); } // getMaxHealth
    @Override public boolean m_6084_() { return !m_213877_() && health > 0; } // isAlive

    @Override public boolean m_6469_(DamageSource source, float amount) { // hurt
        // Posts no attack or hurt events and skips armor and invulnerability time, unlike
        // Minecraft's hurt.
        if (m_9236_().f_46443_ || !m_6084_() || (m_5825_() && source.m_269533_(DamageTypeTags.f_268745_))) return false;
        m_21153_(health - amount);
        if (source.m_7639_() instanceof LivingEntity attacker) {
            lastHurtByMob = attacker;
            // Minecraft stamps this with the entity's tick count rather than the level's game
            // time.
            lastHurtByMobTime = m_9236_().m_46467_();
        }
        SoundEvent sound = health > 0 ? m_7975_(source) : m_5592_();
        if (sound != null) m_9236_().m_6263_(null, m_20185_(), m_20186_(), m_20189_(), sound, m_5720_(), 1.0F, 1.0F);
        if (health <= 0) m_6667_(source);
        return true;
    }

    public void m_6667_(DamageSource source) { // die
        // The event's cancellation is ignored, unlike Forge's die, which stops there.
        MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source));
        // Removed at once; Minecraft removes a dead mob after its twenty-tick death animation.
        if (!(this instanceof Player)) m_146870_();
    }

    @Nullable protected SoundEvent m_7975_(DamageSource source) { return null; } // getHurtSound
    @Nullable protected SoundEvent m_5592_() { return null; } // getDeathSound

    public boolean m_7301_(MobEffectInstance effect) { return true; } // canBeAffected

    public boolean m_7292_(MobEffectInstance effect) { // addEffect
        if (!m_7301_(effect)) return false;
        // Replaces any effect of the same kind; Minecraft merges them, keeping the stronger or
        // longer.
        effects.put(effect.m_19544_(), effect);
        return true;
    }

    @Nullable public MobEffectInstance m_21124_(MobEffect effect) { return effects.get(effect); } // getEffect
    public boolean m_21023_(MobEffect effect) { return effects.containsKey(effect); } // hasEffect
    public void m_21219_() { effects.clear(); } // removeAllEffects

    public ItemStack m_21120_(InteractionHand hand) { return hands[hand.ordinal()]; } // getItemInHand
    public void m_21008_(InteractionHand hand, ItemStack stack) { hands[hand.ordinal()] = stack; } // setItemInHand
    public ItemStack m_21205_() { return m_21120_(InteractionHand.MAIN_HAND); } // getMainHandItem
    public ItemStack m_21206_() { return m_21120_(InteractionHand.OFF_HAND); } // getOffhandItem

    public void m_6674_(InteractionHand hand) { f_20911_ = true; f_20912_ = hand; } // swing
    public void m_6862_(boolean jumping) { f_20899_ = jumping; } // setJumping
    public void m_5618_(float rot) { f_20883_ = rot; } // setYBodyRot
    public void m_5616_(float rot) { f_20885_ = rot; } // setYHeadRot

    public void m_147240_(double strength, double x, double z) { // knockback
        strength *= 1.0 - m_21133_(Attributes.f_22278_);
        if (strength <= 0) return;
        f_19812_ = true;
        Vec3 push = new Vec3(x, 0, z).m_82541_().m_82490_(strength);
        Vec3 old = m_20184_();
        // Lifts regardless of ground; Minecraft raises the vertical speed only when on the ground.
        m_20334_(old.f_82479_ / 2 - push.f_82479_, Math.min(0.4, old.f_82480_ / 2 + strength), old.f_82481_ / 2 - push.f_82481_);
    }

    /** Looks along the line between the eyes for a solid block in the way. */
    public boolean m_142582_(Entity other) { // hasLineOfSight
        if (other.m_9236_() != m_9236_()) return false;
        Vec3 from = m_146892_();
        Vec3 to = other.m_146892_();
        Vec3 step = to.m_82546_(from).m_82541_().m_82490_(0.25);
        for (Vec3 at = from; at.m_82546_(from).m_82553_() < to.m_82546_(from).m_82553_(); at = at.m_82549_(step)) {
            BlockPos pos = BlockPos.m_274561_(at.f_82479_, at.f_82480_, at.f_82481_);
            if (m_9236_().m_8055_(pos).m_60804_(m_9236_(), pos)) return false;
        }
        return true;
    }

    /** On a server the effects count down first; one run out is gone. */
    @Override public void m_8119_() { // tick
        if (!m_9236_().f_46443_) effects.values().removeIf(effect -> !effect.tick());
        m_8107_();
    }
    public void m_8107_() {} // aiStep

    @Override protected void m_8097_() {}

    @Override protected void m_7380_(CompoundTag tag) { tag.m_128350_("Health", health); }
    @Override protected void m_7378_(CompoundTag tag) { if (tag.m_128441_("Health")) health = tag.m_128457_("Health"); }
}
