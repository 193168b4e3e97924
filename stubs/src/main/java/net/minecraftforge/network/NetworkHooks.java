// Stand-in for Forge's NetworkHooks (host; not rebuilt): one world for both sides, so the open-screen packet is handled in place.
package net.minecraftforge.network;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;

public final class NetworkHooks {
    private NetworkHooks() {}

    public static void openScreen(ServerPlayer player, MenuProvider provider, BlockPos pos) {
        // Any open menu stays open; Forge closes it first.
        int containerId = player.m_9217_();
        AbstractContainerMenu menu = provider.m_7208_(containerId, player.m_150109_(), player);
        if (menu == null) return;
        player.f_36096_ = menu;

        // The client, as the packet would: its own menu from the menu type's factory, and the screen registered for it.
        Minecraft client = Minecraft.m_91087_();
        client.f_91074_ = player;
        menu.remote = menu.m_6772_().create(containerId, player.m_150109_(), new FriendlyByteBuf().m_130064_(pos));
        menu.m_38946_();
        Screen screen = MenuScreens.create(menu.remote, player.m_150109_(), provider.m_5446_());
        if (screen != null) client.m_91152_(screen);
    }
}
