package com.dranotra.world;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.DimensionType;

/**
 * Holds the static ResourceKeys for the Veil dimension.
 */
public final class ModDimensions {

    private ModDimensions() {}

    /** The Veil level key. */
    public static final ResourceKey<Level> VEIL_LEVEL = ResourceKey.m_135785_(
        Registries.f_256858_,
        new ResourceLocation("dranotra", "veil")
    );

    /** The Veil dimension type key. */
    public static final ResourceKey<DimensionType> VEIL_DIM_TYPE = ResourceKey.m_135785_(
        Registries.f_256787_,
        new ResourceLocation("dranotra", "veil")
    );
}
