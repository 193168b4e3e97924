/*
 * Registers one creative-mode tab in the "dranotra" namespace and fills it with the mod's items
 * and block items. The builder supplier, the stack supplier and the output lambda are all
 * deferred. Their get() calls on ModItems and ModBlocks entries therefore run only after those
 * registries are populated. register must be given an event bus, or the tab is never created.
 */
package com.dranotra;

import com.dranotra.block.ModBlocks;
import com.dranotra.item.ModItems;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeTabs {

    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.f_279569_, "dranotra");

    public static final RegistryObject<CreativeModeTab> DRANOTRA_TAB = CREATIVE_MODE_TABS.register("dranotra_tab",
            () -> CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("itemGroup.dranotra.dranotra_tab"))
                    .m_257737_(() -> new ItemStack(ModItems.VEIL_GRIMOIRE.get()))
                    .m_257501_((parameters, output) -> {
                        // Entries are added one at a time in exactly this order, seventeen in all,
                        // mixing ModItems entries with the block items declared in ModBlocks. A
                        // newly registered item shows up in this tab only if a line for it is
                        // added here.
                        output.m_246326_(ModItems.VEIL_GRIMOIRE.get());
                        output.m_246326_(ModItems.VEIL_SHARD.get());
                        output.m_246326_(ModItems.VEIL_STAFF.get());
                        output.m_246326_(ModItems.REAPER_SCYTHE.get());
                        output.m_246326_(ModBlocks.VEIL_ALTAR_ITEM.get());
                        output.m_246326_(ModItems.SHADOW_FRAGMENT.get());
                        output.m_246326_(ModItems.BLOOD_BUCKET.get());
                        output.m_246326_(ModItems.HOLLOW_EYE.get());
                        output.m_246326_(ModItems.KNIGHT_HEART.get());
                        output.m_246326_(ModBlocks.VEIL_BRICKS_ITEM.get());
                        output.m_246326_(ModBlocks.CRACKED_VEIL_BRICKS_ITEM.get());
                        output.m_246326_(ModBlocks.CORRUPTED_PILLAR_ITEM.get());
                        output.m_246326_(ModItems.HOLLOW_STALKER_SPAWN_EGG.get());
                        output.m_246326_(ModItems.VEIL_HERALD_SPAWN_EGG.get());
                        output.m_246326_(ModItems.SHADOW_THRALL_SPAWN_EGG.get());
                        output.m_246326_(ModItems.VOID_SPAWN_EGG.get());
                        output.m_246326_(ModItems.CORRUPTED_WRETCH_SPAWN_EGG.get());
                    })
                    .m_257652_());

    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_TABS.register(eventBus);
    }
}
