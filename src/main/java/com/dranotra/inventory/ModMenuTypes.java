/*
 * Sets up a deferred menu-type registry under the "dranotra" namespace with one entry,
 * "veil_altar". Its factory goes through IForgeMenuType, so each menu is built by the
 * VeilAltarMenu constructor that takes a FriendlyByteBuf. register must be given the mod event
 * bus, or the entry is never created.
 */
package com.dranotra.inventory;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModMenuTypes {

    public static final DeferredRegister<MenuType<?>> MENU_TYPES =
            DeferredRegister.create(ForgeRegistries.MENU_TYPES, "dranotra");

    public static final RegistryObject<MenuType<VeilAltarMenu>> VEIL_ALTAR =
            MENU_TYPES.register("veil_altar",
                    () -> IForgeMenuType.create(VeilAltarMenu::new));

    public static void register(IEventBus eventBus) {
        MENU_TYPES.register(eventBus);
    }

}
