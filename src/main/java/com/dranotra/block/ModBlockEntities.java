/*
 * Registers the single block entity type used by the altar, binding VeilAltarBlockEntity's
 * constructor to the VEIL_ALTAR block. The block is fetched inside the supplier, so it is read
 * only once blocks are registered.
 */
package com.dranotra.block;

import com.dranotra.block.entity.VeilAltarBlockEntity;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockEntities {

    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "dranotra");

    public static final RegistryObject<BlockEntityType<VeilAltarBlockEntity>> VEIL_ALTAR =
            BLOCK_ENTITIES.register("veil_altar",
                    () -> BlockEntityType.Builder.m_155273_(VeilAltarBlockEntity::new, ModBlocks.VEIL_ALTAR.get())
                            .m_58966_(null));

    /**
     * Attaches the register to the bus; without this call VEIL_ALTAR has no type to return from
     * get().
     */
    public static void register(IEventBus eventBus) {
        BLOCK_ENTITIES.register(eventBus);
    }
}
