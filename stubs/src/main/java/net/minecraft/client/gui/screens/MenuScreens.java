// Stand-in for Minecraft's MenuScreens (host; not rebuilt): the screen made for each menu type.
package net.minecraft.client.gui.screens;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public final class MenuScreens {
    private static final Map<MenuType<?>, ScreenConstructor<?, ?>> SCREENS = new HashMap<>();

    private MenuScreens() {}

    public static <M extends AbstractContainerMenu, U extends Screen> void m_96206_(MenuType<? extends M> type, ScreenConstructor<M, U> factory) { // register
        // Here a repeat registration silently replaces the earlier one, whereas Minecraft's
        // register throws on a duplicate.
        SCREENS.put(type, factory);
    }

    @Nullable public static ScreenConstructor<?, ?> m_96199_(MenuType<?> type) { return SCREENS.get(type); } // getConstructor

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Nullable
    public static Screen create(AbstractContainerMenu menu, Inventory inventory, Component title) {
        ScreenConstructor factory = m_96199_(menu.m_6772_());
        return factory == null ? null : factory.m_96214_(menu, inventory, title);
    }

    public interface ScreenConstructor<T extends AbstractContainerMenu, U extends Screen> {
        U m_96214_(T menu, Inventory inventory, Component title); // create
    }
}
