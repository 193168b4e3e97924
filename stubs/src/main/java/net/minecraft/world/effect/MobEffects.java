// Stand-in for Minecraft's MobEffects (host; not rebuilt): the effects the mod names.
package net.minecraft.world.effect;

public final class MobEffects {
    public static final MobEffect f_19596_ = new MobEffect("speed"); // MOVEMENT_SPEED
    public static final MobEffect f_19597_ = new MobEffect("slowness"); // MOVEMENT_SLOWDOWN
    public static final MobEffect f_19599_ = new MobEffect("mining_fatigue"); // DIG_SLOWDOWN
    public static final MobEffect f_19600_ = new MobEffect("strength"); // DAMAGE_BOOST
    public static final MobEffect f_19603_ = new MobEffect("jump_boost"); // JUMP
    public static final MobEffect f_19604_ = new MobEffect("nausea"); // CONFUSION
    public static final MobEffect f_19605_ = new MobEffect("regeneration"); // REGENERATION
    public static final MobEffect f_19606_ = new MobEffect("resistance"); // DAMAGE_RESISTANCE
    public static final MobEffect f_19610_ = new MobEffect("blindness"); // BLINDNESS
    public static final MobEffect f_19611_ = new MobEffect("night_vision"); // NIGHT_VISION
    public static final MobEffect f_19613_ = new MobEffect("weakness"); // WEAKNESS
    public static final MobEffect f_19614_ = new MobEffect("poison"); // POISON
    public static final MobEffect f_19615_ = new MobEffect("wither"); // WITHER
    public static final MobEffect f_19620_ = new MobEffect("levitation"); // LEVITATION
    public static final MobEffect f_216964_ = new MobEffect("darkness"); // DARKNESS

    private MobEffects() {}
}
