package com.dranotra;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.dranotra.capability.CorruptionCapability;
import com.dranotra.entity.ModEntities;
import com.dranotra.inventory.ModMenuTypes;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

import org.junit.jupiter.api.Test;

class LoadTest {
    static <V> List<String> ids(IForgeRegistry<V> registry) {
        return registry.getValues().stream().map(v -> registry.getKey(v).toString()).filter(id -> id.startsWith("dranotra:")).toList();
    }

    @Test
    void loadingRegistersEverythingTheModDeclares() {
        assertTrue(ModLoader.load() instanceof DranotraMod);
        assertEquals(4, ids(ForgeRegistries.BLOCKS).size());
        assertEquals(17, ids(ForgeRegistries.ITEMS).size());
        assertEquals(List.of("dranotra:veil_altar"), ids(ForgeRegistries.BLOCK_ENTITY_TYPES));
        assertEquals(List.of("dranotra:veil_altar"), ids(ForgeRegistries.MENU_TYPES));
        assertEquals(7, ids(ForgeRegistries.SOUND_EVENTS).size());
        assertEquals(List.of("dranotra:dranotra_tab"), ids(ForgeRegistries.CREATIVE_MODE_TABS));

        List<EntityType<?>> mobs = ForgeRegistries.ENTITY_TYPES.getValues().stream()
                .filter(t -> ForgeRegistries.ENTITY_TYPES.getKey(t).m_135827_().equals("dranotra")).toList();
        assertEquals(5, mobs.size());
        List<EntityType<?>> eggs = ForgeRegistries.ITEMS.getValues().stream()
                .filter(i -> i instanceof ForgeSpawnEggItem).<EntityType<?>>map(i -> ((ForgeSpawnEggItem) i).m_43228_(null)).toList();
        assertEquals(mobs, eggs);
        for (EntityType<?> mob : mobs) {
            assertNotNull(DefaultAttributes.m_22297_(mob), mob::m_20675_);
            assertNotNull(ModLoader.RENDERERS.get(mob), mob::m_20675_);
        }
        assertEquals(1100.0, DefaultAttributes.m_22297_(ModEntities.VEIL_HERALD.get()).m_22245_(Attributes.f_22276_));

        assertTrue(SpawnPlacements.DATA_BY_TYPE.containsKey(ModEntities.VOID.get()));
        assertTrue(SpawnPlacements.DATA_BY_TYPE.containsKey(ModEntities.CORRUPTED_WRETCH.get()));
        assertEquals(2, SpawnPlacements.DATA_BY_TYPE.size());
        assertTrue(CorruptionCapability.CORRUPTION.isRegistered());
        assertNotNull(MenuScreens.m_96199_(ModMenuTypes.VEIL_ALTAR.get()));
    }
}
