// Stand-in for Minecraft's DamageTypeTags (host; not rebuilt): the tag the mod names, with the fire damage types it holds.
package net.minecraft.tags;

import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;

public final class DamageTypeTags {
    /**
     * Members are fixed here; the game loads tag contents from data.
     */
    public static final TagKey<DamageType> f_268745_ = new TagKey<>(Registries.f_268580_, new ResourceLocation("is_fire"), // IS_FIRE
            Stream.of("in_fire", "on_fire", "lava", "hot_floor", "fireball", "unattributed_fireball")
                    .map(ResourceLocation::new).collect(Collectors.toSet()));

    private DamageTypeTags() {}
}
