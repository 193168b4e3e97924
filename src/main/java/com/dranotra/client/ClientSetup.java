/*
 * Client-only hooks on the mod event bus. One binds a renderer to each of five mod entity types,
 * and the other registers the screen for the VEIL_ALTAR menu type. VeilAltarBlockEntity.m_7208_
 * builds a VeilAltarMenu, and the screen factory given here turns such a menu into a
 * VeilAltarScreen.
 */
package com.dranotra.client;

import com.dranotra.client.renderer.CorruptedWretchRenderer;
import com.dranotra.client.renderer.HollowStalkerRenderer;
import com.dranotra.client.renderer.ShadowThrallRenderer;
import com.dranotra.client.renderer.VeilHeraldRenderer;
import com.dranotra.client.renderer.VoidRenderer;
import com.dranotra.client.screen.VeilAltarScreen;
import com.dranotra.entity.ModEntities;
import com.dranotra.inventory.ModMenuTypes;
import com.dranotra.inventory.VeilAltarMenu;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = "dranotra", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ClientSetup {

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Each constructor reference receives the renderer context, which matches the
        // single-argument constructors of the renderer classes.
        event.registerEntityRenderer(ModEntities.HOLLOW_STALKER.get(),   HollowStalkerRenderer::new);
        event.registerEntityRenderer(ModEntities.VEIL_HERALD.get(),       VeilHeraldRenderer::new);
        event.registerEntityRenderer(ModEntities.SHADOW_THRALL.get(),     ShadowThrallRenderer::new);
        event.registerEntityRenderer(ModEntities.VOID.get(),               VoidRenderer::new);
        event.registerEntityRenderer(ModEntities.CORRUPTED_WRETCH.get(),   CorruptedWretchRenderer::new);
    }

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // enqueueWork defers the m_96206_ call to the main thread after the parallel setup event.
        // The cast fixes the lambda's generic types to VeilAltarMenu and VeilAltarScreen.
        event.enqueueWork(() ->
                MenuScreens.m_96206_(
                        ModMenuTypes.VEIL_ALTAR.get(),
                        (MenuScreens.ScreenConstructor<VeilAltarMenu, VeilAltarScreen>)
                                (menu, playerInv, title) -> new VeilAltarScreen(menu, playerInv, title)
                )
        );
    }
}
