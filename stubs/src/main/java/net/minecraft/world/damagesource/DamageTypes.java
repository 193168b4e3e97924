// Stand-in for Minecraft's DamageTypes (host; not rebuilt): the types the mod names, and those its damage sources make.
package net.minecraft.world.damagesource;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class DamageTypes {
    public static final ResourceKey<DamageType> f_268493_ = key("wither"); // WITHER
    public static final ResourceKey<DamageType> f_268612_ = key("in_wall"); // IN_WALL
    public static final ResourceKey<DamageType> f_268722_ = key("drown"); // DROWN
    public static final ResourceKey<DamageType> f_268464_ = key("player_attack"); // PLAYER_ATTACK
    public static final ResourceKey<DamageType> f_268566_ = key("mob_attack"); // MOB_ATTACK
    public static final ResourceKey<DamageType> f_268530_ = key("indirect_magic"); // INDIRECT_MAGIC

    private DamageTypes() {}

    private static ResourceKey<DamageType> key(String id) { return ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation(id)); }
}
