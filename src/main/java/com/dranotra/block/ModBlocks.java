/*
 * Declares the mod's four blocks and, for each one, a BlockItem with the same registry name so it
 * can exist as an item. The blocks go into BLOCKS while their items go into ModItems.ITEMS, so the
 * two halves are registered by different registers. Every BlockItem supplier calls its block's
 * get(), which works because Forge registers blocks before items.
 */
package com.dranotra.block;

import com.dranotra.item.ModItems;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {

    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "dranotra");

    /**
     * The altar uses its own VeilAltarBlock class for its shape, interaction and block entity.
     * PushReaction.BLOCK keeps pistons from moving it, and the function passed to m_60953_ returns
     * 6 for every state.
     */
    public static final RegistryObject<Block> VEIL_ALTAR = BLOCKS.register("veil_altar",
            () -> new VeilAltarBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283889_)
                    .m_60913_(4.0f, 1200.0f)
                    .m_60999_()
                    .m_60953_(state -> 6)
                    .m_278166_(PushReaction.BLOCK)
                    .m_60955_()));

    public static final RegistryObject<Item> VEIL_ALTAR_ITEM = ModItems.ITEMS.register("veil_altar",
            () -> new BlockItem(VEIL_ALTAR.get(), new Item.Properties()));

    /**
     * Plain and cracked veil bricks use identical properties and differ only in their registry
     * names.
     */
    public static final RegistryObject<Block> VEIL_BRICKS = BLOCKS.register("veil_bricks",
            () -> new Block(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283927_)
                    .m_60913_(2.0f, 6.0f)
                    .m_60999_()));

    public static final RegistryObject<Item> VEIL_BRICKS_ITEM = ModItems.ITEMS.register("veil_bricks",
            () -> new BlockItem(VEIL_BRICKS.get(), new Item.Properties()));

    public static final RegistryObject<Block> CRACKED_VEIL_BRICKS = BLOCKS.register("cracked_veil_bricks",
            () -> new Block(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283927_)
                    .m_60913_(2.0f, 6.0f)
                    .m_60999_()));

    public static final RegistryObject<Item> CRACKED_VEIL_BRICKS_ITEM = ModItems.ITEMS.register("cracked_veil_bricks",
            () -> new BlockItem(CRACKED_VEIL_BRICKS.get(), new Item.Properties()));

    /**
     * RotatedPillarBlock lets the pillar be placed along different axes, unlike the two brick
     * blocks.
     */
    public static final RegistryObject<Block> CORRUPTED_PILLAR = BLOCKS.register("corrupted_pillar",
            () -> new RotatedPillarBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283771_)
                    .m_60913_(2.0f, 6.0f)
                    .m_60999_()));

    public static final RegistryObject<Item> CORRUPTED_PILLAR_ITEM = ModItems.ITEMS.register("corrupted_pillar",
            () -> new BlockItem(CORRUPTED_PILLAR.get(), new Item.Properties()));

    /**
     * Attaches only BLOCKS to the bus. The BlockItem entries above are created only when
     * ModItems.ITEMS is attached as well.
     */
    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
    }
}
