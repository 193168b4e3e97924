/*
 * The altar and recipes screens are opened by using the altar or the grimoire, ticked through the
 * world so their widgets' visibility updates, and rendered into a GuiGraphics that records its
 * strings, textures, items and tooltips for comparison. Clicks go through the screen's m_6375_ at
 * points computed from the fixed 640 by 360 window. The grimoire's sneak-use, its tooltip and the
 * scythe's hit are checked against the server level.
 */
package com.dranotra;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import com.dranotra.client.screen.GrimoireRecipesScreen;
import com.dranotra.client.screen.VeilAltarScreen;
import com.dranotra.entity.ModEntities;
import com.dranotra.item.ModItems;
import com.dranotra.sound.ModSounds;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.Test;

/** The altar and recipes screens, the grimoire and the Reaper Scythe. */
class ScreensAndItemsTest {
    private final TestWorld world = new TestWorld();

    /**
     * One entry per widget, in the order the screen added them, true where the widget's f_93624_
     * flag is set.
     */
    private static List<Boolean> shown(Screen screen) {
        return screen.m_6702_().stream().map(w -> w.f_93624_).toList();
    }

    /**
     * Renders at the given mouse position with partial tick 0 into a new GuiGraphics, so the lists
     * hold only that one frame.
     */
    private static GuiGraphics render(Screen screen, int mouseX, int mouseY) {
        GuiGraphics graphics = new GuiGraphics();
        screen.m_88315_(graphics, mouseX, mouseY, 0);
        return graphics;
    }

    @Test
    void altarScreenShowsButtonsLabelsAndTooltipPerStateAndSealsThroughTheServer() {
        world.buildAltar();
        world.player.m_150109_().f_35974_.set(3, TestWorld.grimoire());
        world.useAltar(world.player);
        VeilAltarScreen screen = (VeilAltarScreen) Minecraft.m_91087_().f_91080_;
        // Four widgets are made on opening; which of them show is read only after the next tick.
        assertEquals(4, screen.m_6702_().size());
        world.tick(1);
        assertEquals(List.of(false, false, false, false), shown(screen));
        GuiGraphics empty = render(screen, 0, 0);
        assertEquals(List.of("Veil Altar", "Place the Veil Grimoire"), empty.strings);
        assertEquals("dranotra:textures/gui/altar_eye.png", empty.blits.get(0).toString());

        // f_38839_ is the menu's slot list. Setting slot 0 to the grimoire from inventory slot 3
        // is what shows the first two buttons after the next tick.
        screen.m_6262_().f_38839_.get(0).m_5852_(world.player.m_150109_().f_35974_.get(3));
        world.tick(1);
        assertEquals(List.of(true, true, false, false), shown(screen));
        assertTrue(render(screen, 0, 0).strings.contains("Pact of Vigor"));

        // Worked: left = (640 - 230) / 2 = 205 and top = (360 - 330) / 2 = 15, so the click lands
        // at (225, 200) and the hover at (270, 230).
        int left = (Minecraft.GUI_WIDTH - 230) / 2, top = (Minecraft.GUI_HEIGHT - 330) / 2;
        // True means a widget took the click; after the next tick the first two buttons are hidden
        // and the other two shown.
        assertTrue(screen.m_6375_(left + 20, top + 185, 0));
        world.tick(1);
        assertEquals(List.of(false, false, true, true), shown(screen));
        GuiGraphics hovering = render(screen, left + 65, top + 215);
        assertTrue(hovering.strings.contains("Temporal"));
        // The tooltip is drawn only while the mouse is over the point at (270, 230); rendering at
        // (0, 0) draws none.
        assertEquals(List.of("Pact of Vigor", "6 x Raw Beef"), hovering.tooltips.get(0).stream().map(Component::getString).toList());
        assertTrue(render(screen, 0, 0).tooltips.isEmpty());

        // With six beef in the reagent slot, a click at the hover point seals. The effect is there
        // before any tick, and the next tick brings back the two choose buttons.
        screen.m_6262_().f_38839_.get(1).m_5852_(TestWorld.stack(Items.f_42579_, 6));
        screen.m_6375_(left + 65, top + 215, 0);
        assertEquals(3000, world.player.m_21124_(MobEffects.f_19600_).m_19557_());
        world.tick(1);
        assertEquals(List.of(true, true, false, false), shown(screen));
    }

    @Test
    void recipesScreenOpensOnClientUseListsEveryPactAndClosesOnDone() {
        world.player.m_21008_(InteractionHand.MAIN_HAND, TestWorld.grimoire());
        // The grimoire is used on a new Level whose last argument is true. The test treats this as
        // use on the client, and it opens the recipes screen.
        ModItems.VEIL_GRIMOIRE.get().m_7203_(new Level(Level.f_46428_, 0, List.of(), true), world.player, InteractionHand.MAIN_HAND);
        GrimoireRecipesScreen screen = (GrimoireRecipesScreen) Minecraft.m_91087_().f_91080_;
        GuiGraphics graphics = render(screen, 0, 0);
        // Two header lines come first, then four lines per pact, starting with Vigor.
        assertEquals(List.of("Veil Grimoire", "Sneak + use to change pact", "Pact of Vigor", "Requires 0 corruption",
                "Temporal: 6 x Raw Beef", "Infinito: 24 x Raw Beef + 3 Veil Shards, 8 Veil kills"), graphics.strings.subList(0, 6));
        // 27 strings: 2 headers, 4 lines for each of 6 pacts, and 1 for the Done label, which the
        // widget draws as a centred string.
        assertEquals(2 + 6 * 4 + 1, graphics.strings.size());
        // One item is drawn per pact.
        assertEquals(6, graphics.items.size());
        assertTrue(graphics.strings.contains("Requires 75 corruption"));

        AbstractWidget done = screen.m_6702_().get(0);
        assertEquals("Done", done.m_6035_().getString());
        // (320, 305) lies inside the Done button; pressing it leaves no current screen.
        assertTrue(done.m_6375_(Minecraft.GUI_WIDTH / 2, 305, 0));
        assertNull(Minecraft.m_91087_().f_91080_);
    }

    @Test
    void sneakUseOnTheServerCyclesThePact() {
        ItemStack grimoire = TestWorld.grimoire();
        world.player.m_21008_(InteractionHand.MAIN_HAND, grimoire);
        Item item = grimoire.m_41720_();
        // m_20260_(true) is how the test makes the player sneak.
        world.player.m_20260_(true);
        // On the client Level the use changes nothing: no tag and no message.
        item.m_7203_(new Level(Level.f_46428_, 0, List.of(), true), world.player, InteractionHand.MAIN_HAND);
        assertNull(grimoire.m_41783_());
        assertTrue(world.player.messages.isEmpty());

        // Six server uses step the index 1, 2, 3, 4, 5 and wrap to 0. The first message names
        // Swiftness and the sixth Vigor, and each use plays one whisper and shows its message on
        // the action bar.
        for (int i = 0; i < 6; i++) item.m_7203_(world.level, world.player, InteractionHand.MAIN_HAND);
        assertEquals(0, grimoire.m_41783_().m_128451_("SelectedPact"));
        assertEquals("Selected pact: Pact of Swiftness", TestWorld.messages(world.player).get(0));
        assertEquals("Selected pact: Pact of Vigor", TestWorld.messages(world.player).get(5));
        assertTrue(world.player.messages.get(0).actionBar());
        assertEquals(6, world.level.sounds.stream().filter(s -> s == ModSounds.WHISPER.get()).count());
    }

    @Test
    void grimoireTooltipGlintAndStackSize() {
        ItemStack grimoire = TestWorld.grimoire();
        // Index 3 is Pact of Night Sight.
        grimoire.m_41784_().m_128405_("SelectedPact", 3);
        List<Component> lines = new ArrayList<>();
        // The tooltip is built with null for both the level and the flag argument.
        grimoire.m_41720_().m_7373_(grimoire, null, lines, null);
        assertEquals(List.of("A book of forbidden pacts", "Sneak + use to choose a pact", "Pact: Pact of Night Sight",
                "Temporal: 3 x Hollow Eye, +10 corruption", "Infinite: 12 x Hollow Eye, 3 Veil Shards, 6 kills, +18 corruption",
                "Requires 35 corruption"), lines.stream().map(Component::getString).toList());
    }

    @Test
    void reaperScytheWithersWhatItHits() {
        // The wretch is made and added to the server level, then hit by the player holding the
        // scythe.
        LivingEntity wretch = ModEntities.CORRUPTED_WRETCH.get().m_20615_(world.level);
        world.level.m_7967_(wretch);
        world.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.REAPER_SCYTHE.get()));
        world.player.m_5706_(wretch);
        // 80 ticks at amplifier 1.
        assertEquals(80, wretch.m_21124_(MobEffects.f_19615_).m_19557_());
        assertEquals(1, wretch.m_21124_(MobEffects.f_19615_).m_19564_());
    }
}
