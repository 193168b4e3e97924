/*
 * Acts as the Forge mod entry point: the constructor passes the mod event bus to each registry
 * holder, then subscribes this instance to the game-wide event bus and logs startup.
 */
package com.dranotra;

import com.mojang.logging.LogUtils;
import com.dranotra.block.ModBlockEntities;
import com.dranotra.block.ModBlocks;
import com.dranotra.entity.ModEntities;
import com.dranotra.inventory.ModMenuTypes;
import com.dranotra.item.ModItems;
import com.dranotra.sound.ModSounds;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

/**
 * Dranotra – main mod class.
 */
@Mod(DranotraMod.MOD_ID)
public class DranotraMod {

    public static final String MOD_ID = "dranotra";
    public static final Logger LOGGER = LogUtils.getLogger();

    public DranotraMod() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();

        ModBlocks.register(modBus);
        ModBlockEntities.register(modBus);
        ModItems.register(modBus);
        ModEntities.register(modBus);
        ModMenuTypes.register(modBus);
        ModSounds.register(modBus);
        ModCreativeTabs.register(modBus);

        // Subscribes this instance to the game-wide bus, which is separate from the mod lifecycle
        // bus used above.
        MinecraftForge.EVENT_BUS.register(this);

        LOGGER.info("Dranotra initialized. The veil grows thin...");
    }
}
