/*
 * Checks what loading the mod puts in place: registry entries in the dranotra namespace, mob
 * attributes and renderers, spawn placements, the capability, the menu screen, the creative tab
 * and the translations, textures and sounds the mod refers to. Each test calls ModLoader.load
 * first and then reads the shared Forge registries and tables. The last test also reads the source
 * tree and classpath resources, so it needs to run from the project root with the mod's assets on
 * the classpath.
 */
package com.dranotra;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import com.dranotra.world.ModDimensions;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.dranotra.capability.CorruptionCapability;
import com.dranotra.entity.ModEntities;
import com.dranotra.inventory.ModMenuTypes;
import com.dranotra.item.ModItems;
import com.dranotra.item.PactType;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.entity.Entity;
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
    /**
     * Turns each registry value into its key string and keeps only the dranotra ones, in registry
     * order.
     */
    static <V> List<String> ids(IForgeRegistry<V> registry) {
        return registry.getValues().stream().map(v -> registry.getKey(v).toString()).filter(id -> id.startsWith("dranotra:")).toList();
    }

    @Test
    void loadingRegistersEverythingTheModDeclares() {
        // load returns the mod instance. The counts below are exact, so adding a block, item or
        // sound means updating them.
        assertTrue(ModLoader.load() instanceof DranotraMod);
        assertEquals(4, ids(ForgeRegistries.BLOCKS).size());
        assertEquals(17, ids(ForgeRegistries.ITEMS).size());
        assertEquals(List.of("dranotra:veil_altar"), ids(ForgeRegistries.BLOCK_ENTITY_TYPES));
        assertEquals(List.of("dranotra:veil_altar"), ids(ForgeRegistries.MENU_TYPES));
        assertEquals(7, ids(ForgeRegistries.SOUND_EVENTS).size());
        assertEquals(List.of("dranotra:dranotra_tab"), ids(ForgeRegistries.CREATIVE_MODE_TABS));

        // Mobs and spawn eggs are compared as ordered lists, so the eggs must be registered in the
        // same order as their mob types. Every mob needs default attributes and a renderer, and
        // the herald's f_22276_ is 1100.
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

        // Exactly two spawn placements exist, for the void and the wretch; the other three mobs
        // have none.
        assertTrue(SpawnPlacements.DATA_BY_TYPE.containsKey(ModEntities.VOID.get()));
        assertTrue(SpawnPlacements.DATA_BY_TYPE.containsKey(ModEntities.CORRUPTED_WRETCH.get()));
        assertEquals(2, SpawnPlacements.DATA_BY_TYPE.size());
        assertTrue(CorruptionCapability.CORRUPTION.isRegistered());
        assertNotNull(MenuScreens.m_96199_(ModMenuTypes.VEIL_ALTAR.get()));
    }

    @Test
    void creativeTabListsTheModsEntriesInOrder() {
        ModLoader.load();
        CreativeModeTab tab = ModCreativeTabs.DRANOTRA_TAB.get();
        tab.m_269498_(new CreativeModeTab.ItemDisplayParameters());
        assertEquals("itemGroup.dranotra.dranotra_tab", ((MutableComponent) tab.m_40786_()).getKey());
        assertTrue(tab.m_40787_().m_150930_(ModItems.VEIL_GRIMOIRE.get()));
        // Entries are reduced to item paths and compared in order: the grimoire first, the block
        // items in the middle and the five spawn eggs last, 17 in all, matching the item count
        // above.
        List<String> entries = tab.m_261235_().stream().map(s -> ForgeRegistries.ITEMS.getKey(s.m_41720_()).m_135815_()).toList();
        assertEquals(List.of("veil_grimoire", "veil_shard", "veil_staff", "reaper_scythe", "veil_altar", "shadow_fragment",
                "blood_bucket", "hollow_eye", "knight_heart", "veil_bricks", "cracked_veil_bricks", "corrupted_pillar",
                "hollow_stalker_spawn_egg", "veil_herald_spawn_egg", "shadow_thrall_spawn_egg", "void_spawn_egg",
                "corrupted_wretch_spawn_egg"), entries);
    }

    @Test
    @SuppressWarnings("unchecked")
    void veilLevelTextsTexturesAndSoundsShipWithTheMod() throws IOException {
        ModLoader.load();
        ServerLevel veil = new MinecraftServer().m_129880_(ModDimensions.VEIL_LEVEL);
        assertNotNull(veil);

        // Matches quoted keys with one of six prefixes followed by .dranotra.; the walk starts at
        // src/main/java relative to the working directory.
        Pattern key = Pattern.compile("\"((?:message|gui|tooltip|itemGroup|block|pact)\\.dranotra\\.[a-z_0-9.]+)\"");
        List<String> keys = new ArrayList<>();
        try (Stream<Path> files = Files.walk(Path.of("src/main/java"))) {
            for (Path file : files.filter(Files::isRegularFile).toList()) {
                for (Matcher m = key.matcher(Files.readString(file)); m.find(); ) keys.add(m.group(1));
            }
        }
        // Pact keys, item descriptions and entity description ids are added on top of the scanned
        // keys, and more than 60 are expected in all.
        for (PactType pact : PactType.values()) keys.add(pact.getTranslationKey());
        ForgeRegistries.ITEMS.getValues().stream().filter(i -> ForgeRegistries.ITEMS.getKey(i).m_135827_().equals("dranotra"))
                .forEach(i -> keys.add(((MutableComponent) i.m_41466_()).getKey()));
        ForgeRegistries.ENTITY_TYPES.getValues().stream().filter(t -> ForgeRegistries.ENTITY_TYPES.getKey(t).m_135827_().equals("dranotra"))
                .forEach(t -> keys.add(t.m_20675_()));
        assertTrue(keys.size() > 60);
        // A key counts as translated when m_237110_ with five arguments gives a string different
        // from the key itself.
        for (String k : keys) assertNotEquals(k, Component.m_237110_(k, 1, 2, 3, 4, 5).getString());

        // Each registered renderer is built from a blank context and asked for its texture with a
        // null entity; that path must exist under /assets/dranotra/.
        EntityRendererProvider.Context context = new EntityRendererProvider.Context();
        for (EntityRendererProvider<?> provider : ModLoader.RENDERERS.values()) {
            EntityRenderer<?> renderer = provider.m_174009_(context);
            String texture = ((EntityRenderer<Entity>) renderer).m_5478_(null).m_135815_();
            assertNotNull(getClass().getResource("/assets/dranotra/" + texture), texture);
        }
        assertNotNull(getClass().getResource("/assets/dranotra/textures/gui/altar_eye.png"));
        // The first file listed for each sound event in sounds.json, with the dranotra: prefix
        // dropped, must exist as an .ogg under /assets/dranotra/sounds/.
        JsonObject sounds = JsonParser.parseReader(new InputStreamReader(getClass().getResourceAsStream("/assets/dranotra/sounds.json"))).getAsJsonObject();
        for (SoundEvent sound : ForgeRegistries.SOUND_EVENTS.getValues()) {
            String file = sounds.getAsJsonObject(sound.m_11660_().m_135815_()).getAsJsonArray("sounds").get(0).getAsString();
            assertNotNull(getClass().getResource("/assets/dranotra/sounds/" + file.replace("dranotra:", "") + ".ogg"), file);
        }
    }
}
