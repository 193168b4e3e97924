// Stand-in for Minecraft's SoundEvents (host; not rebuilt): the vanilla sounds the mod names.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
    public static final SoundEvent f_11913_ = of("entity.generic.explode"); // GENERIC_EXPLODE
    public static final SoundEvent f_12008_ = of("entity.iron_golem.hurt"); // IRON_GOLEM_HURT
    public static final SoundEvent f_12010_ = of("entity.iron_golem.step"); // IRON_GOLEM_STEP
    public static final SoundEvent f_12089_ = of("entity.lightning_bolt.impact"); // LIGHTNING_BOLT_IMPACT
    public static final SoundEvent f_12316_ = of("entity.player.attack.strong"); // PLAYER_ATTACK_STRONG
    public static final SoundEvent f_12317_ = of("entity.player.attack.sweep"); // PLAYER_ATTACK_SWEEP
    public static final SoundEvent f_12363_ = of("entity.ravager.roar"); // RAVAGER_ROAR
    public static final SoundEvent f_12499_ = of("entity.vex.ambient"); // VEX_AMBIENT
    public static final SoundEvent f_12501_ = of("entity.vex.death"); // VEX_DEATH
    public static final SoundEvent f_12502_ = of("entity.vex.hurt"); // VEX_HURT
    public static final SoundEvent f_12608_ = of("entity.zombie.hurt"); // ZOMBIE_HURT
    public static final SoundEvent f_215763_ = of("entity.warden.hurt"); // WARDEN_HURT
    public static final SoundEvent f_215776_ = of("entity.warden.ambient"); // WARDEN_AMBIENT
    public static final SoundEvent f_215779_ = of("entity.warden.death"); // WARDEN_DEATH

    private SoundEvents() {}

    /**
     * Creates the event without registering it, unlike Minecraft, which registers each vanilla
     * sound in its registry.
     */
    private static SoundEvent of(String id) { return SoundEvent.m_262824_(new ResourceLocation(id)); }
}
