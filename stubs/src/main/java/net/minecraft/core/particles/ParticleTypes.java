// Stand-in for Minecraft's ParticleTypes (host; not rebuilt): the particles the mod names.
package net.minecraft.core.particles;

/**
 * Nothing is registered: each field is a plain object known by its name string, whereas the game's
 * are registry entries.
 */
public final class ParticleTypes {
    public static final SimpleParticleType f_123745_ = new SimpleParticleType("soul_fire_flame"); // SOUL_FIRE_FLAME
    public static final SimpleParticleType f_123746_ = new SimpleParticleType("soul"); // SOUL
    public static final SimpleParticleType f_123755_ = new SimpleParticleType("large_smoke"); // LARGE_SMOKE
    public static final SimpleParticleType f_123762_ = new SimpleParticleType("smoke"); // SMOKE
    public static final SimpleParticleType f_123765_ = new SimpleParticleType("squid_ink"); // SQUID_INK
    public static final SimpleParticleType f_123766_ = new SimpleParticleType("sweep_attack"); // SWEEP_ATTACK
    public static final SimpleParticleType f_123771_ = new SimpleParticleType("witch"); // WITCH
    public static final ParticleType<BlockParticleOption> f_123794_ = new ParticleType<>("block"); // BLOCK
    public static final SimpleParticleType f_123797_ = new SimpleParticleType("crit"); // CRIT
    public static final SimpleParticleType f_123813_ = new SimpleParticleType("explosion"); // EXPLOSION
    public static final SimpleParticleType f_175830_ = new SimpleParticleType("electric_spark"); // ELECTRIC_SPARK
    public static final SimpleParticleType f_235898_ = new SimpleParticleType("sculk_soul"); // SCULK_SOUL

    private ParticleTypes() {}
}
