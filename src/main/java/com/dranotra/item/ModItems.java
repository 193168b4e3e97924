/*
 * Declares the mod's items in one DeferredRegister under the "dranotra" namespace and exposes each
 * one as a RegistryObject handle. Each supplier lambda runs only when Forge fires item
 * registration on the bus given to register, so no Item object exists before then, and get() on a
 * handle only works after registration. The spawn-egg entries point into ModEntities, and PactType
 * reads several of these handles lazily as pact reagents.
 */
package com.dranotra.item;

import com.dranotra.entity.ModEntities;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.Tiers;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    /**
     * The namespace becomes the prefix of every id registered here, so "veil_shard" ends up as
     * dranotra:veil_shard.
     */
    public static final DeferredRegister<Item> ITEMS =
        DeferredRegister.create(ForgeRegistries.ITEMS, "dranotra");

    /**
     * Built as VeilGrimoireItem rather than plain Item, so that sneak-use pact cycling and the
     * cost tooltip come with it.
     */
    public static final RegistryObject<Item> VEIL_GRIMOIRE = ITEMS.register("veil_grimoire",
        () -> new VeilGrimoireItem(new Item.Properties().m_41487_(1)));

    public static final RegistryObject<Item> VEIL_SHARD = ITEMS.register("veil_shard",
        () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> VEIL_STAFF = ITEMS.register("veil_staff",
        () -> new Item(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC).m_41486_()));

    public static final RegistryObject<Item> SHADOW_FRAGMENT = ITEMS.register("shadow_fragment",
        () -> new Item(new Item.Properties()));

    /**
     * PactType.RESISTANCE uses this as its reagent, so renaming or removing this entry also
     * changes that pact.
     */
    public static final RegistryObject<Item> BLOOD_BUCKET = ITEMS.register("blood_bucket",
        () -> new Item(new Item.Properties().m_41487_(16)));

    /**
     * PactType.NIGHT_SIGHT uses this as its reagent.
     */
    public static final RegistryObject<Item> HOLLOW_EYE = ITEMS.register("hollow_eye",
        () -> new Item(new Item.Properties()));

    /**
     * PactType.REGENERATION uses this as its reagent.
     */
    public static final RegistryObject<Item> KNIGHT_HEART = ITEMS.register("knight_heart",
        () -> new Item(new Item.Properties().m_41497_(Rarity.RARE)));

    /**
     * Tiers.NETHERITE supplies the base damage and durability, and 6 and -2.6F are the SwordItem
     * damage and attack speed modifiers added on top of it.
     */
    public static final RegistryObject<Item> REAPER_SCYTHE = ITEMS.register("reaper_scythe",
        () -> new ReaperScytheItem(Tiers.NETHERITE, 6, -2.6F,
            new Item.Properties().m_41497_(Rarity.EPIC).m_41486_()));

    /**
     * The egg receives the entity's RegistryObject, not a resolved EntityType, so it does not need
     * the entity registered first. The two ints are the egg's two colors.
     */
    public static final RegistryObject<Item> HOLLOW_STALKER_SPAWN_EGG =
        ITEMS.register("hollow_stalker_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.HOLLOW_STALKER, 0x1A1A1A, 0x6A0DAD,
                new Item.Properties()));

    public static final RegistryObject<Item> VEIL_HERALD_SPAWN_EGG =
        ITEMS.register("veil_herald_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.VEIL_HERALD, 0x000000, 0x8A0DBF,
                new Item.Properties()));

    public static final RegistryObject<Item> SHADOW_THRALL_SPAWN_EGG =
        ITEMS.register("shadow_thrall_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.SHADOW_THRALL, 0x0A0A0A, 0x4B0082,
                new Item.Properties()));

    public static final RegistryObject<Item> VOID_SPAWN_EGG =
        ITEMS.register("void_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.VOID, 0x050505, 0x2E004F,
                new Item.Properties()));

    public static final RegistryObject<Item> CORRUPTED_WRETCH_SPAWN_EGG =
        ITEMS.register("corrupted_wretch_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.CORRUPTED_WRETCH, 0x1C1C1C, 0x3A5F3A,
                new Item.Properties()));

    /**
     * This must run with the mod event bus during mod construction. Without it, none of the
     * entries above get registered and their get() calls fail.
     */
    public static void register(IEventBus bus) {
        ITEMS.register(bus);
    }
}
