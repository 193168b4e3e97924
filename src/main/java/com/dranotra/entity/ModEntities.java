/*
 * Declares the mod's five monster entity types in a deferred register under the namespace
 * "dranotra". Each entry holds a supplier that builds the type with its hitbox size, client
 * tracking range and update interval. The types exist only once register has attached the deferred
 * register to the mod event bus, so the RegistryObject fields must not be resolved before
 * registration runs.
 */
package com.dranotra.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/** Registro de entidades del mod. */
public class ModEntities {

    /**
     * All entity types below are added to this register; the suppliers run during registration,
     * not when the class loads.
     */
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "dranotra");

    /**
     * A 0.6 x 2.2 hitbox, a tracking range of 16 chunks, and an update interval of 1 tick; the id
     * passed to build matches the registry name.
     */
    public static final RegistryObject<EntityType<HollowStalkerEntity>> HOLLOW_STALKER = ENTITY_TYPES.register(
            "hollow_stalker",
            () -> EntityType.Builder.m_20704_(HollowStalkerEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.6F, 2.2F)
                    .m_20702_(16)
                    .m_20717_(1)
                    .m_20712_("hollow_stalker"));

    /**
     * By far the largest hitbox, 1.4 wide by 5.9 tall, paired with the widest tracking range, 24
     * chunks.
     */
    public static final RegistryObject<EntityType<VeilHeraldEntity>> VEIL_HERALD = ENTITY_TYPES.register(
            "veil_herald",
            () -> EntityType.Builder.m_20704_(VeilHeraldEntity::new, MobCategory.MONSTER)
                    .m_20699_(1.4F, 5.9F)
                    .m_20702_(24)
                    .m_20717_(1)
                    .m_20712_("veil_herald"));

    public static final RegistryObject<EntityType<ShadowThrallEntity>> SHADOW_THRALL = ENTITY_TYPES.register(
            "shadow_thrall",
            () -> EntityType.Builder.m_20704_(ShadowThrallEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.6F, 1.95F)
                    .m_20702_(16)
                    .m_20717_(2)
                    .m_20712_("shadow_thrall"));

    public static final RegistryObject<EntityType<VoidEntity>> VOID = ENTITY_TYPES.register(
            "void",
            () -> EntityType.Builder.m_20704_(VoidEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.6F, 1.9F)
                    .m_20702_(16)
                    .m_20717_(2)
                    .m_20712_("void"));

    /**
     * The smallest mob, with a 0.5 x 1.3 hitbox, a 12-chunk tracking range, and updates every 3
     * ticks.
     */
    public static final RegistryObject<EntityType<CorruptedWretchEntity>> CORRUPTED_WRETCH = ENTITY_TYPES.register(
            "corrupted_wretch",
            () -> EntityType.Builder.m_20704_(CorruptedWretchEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.5F, 1.3F)
                    .m_20702_(12)
                    .m_20717_(3)
                    .m_20712_("corrupted_wretch"));

    /**
     * Must be called with the mod event bus during mod setup, or none of these types are
     * registered.
     */
    public static void register(final IEventBus eventBus) {
        ENTITY_TYPES.register(eventBus);
    }
}
