/*
 * Shows a read-only panel listing every pact, with its reagent icon, its name, the corruption it
 * needs, and what the temporal and infinite versions cost. The panel height grows with the number
 * of PactType values, and both the render pass and the button layout in init use panelTop and
 * contentHeight, so they stay aligned. Each pact row is drawn by renderPactRow. The only widget is
 * a Done button that closes the screen.
 */
package com.dranotra.client.screen;

import com.dranotra.item.PactType;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

/** Lista informativa de los rituales del Grimorio del Velo. */
public class GrimoireRecipesScreen extends Screen {

    /**
     * Fixed panel width in pixels; the panel is centred horizontally with left = (screen width -
     * 300) / 2.
     */
    private static final int PANEL_WIDTH = 300;
    /**
     * Vertical space for one pact row, which holds the item icon plus three text lines at offsets
     * 0, 12 and 22.
     */
    private static final int ROW_HEIGHT = 38;
    private static final int ICON_SIZE = 16;

    public GrimoireRecipesScreen() {
        super(Component.m_237115_("gui.dranotra.grimoire_book_title"));
    }

    /**
     * Each call builds a new instance and replaces whatever screen the client is showing.
     */
    public static void open() {
        Minecraft.m_91087_().m_91152_(new GrimoireRecipesScreen());
    }

    /**
     * Centres the content vertically but never lets it start above y = 20. For example, with a
     * 240-pixel-high screen and content 174 high, the top is (240 - 174) / 2 = 33; on a 150-pixel
     * screen the result is negative, so it is clamped to 20.
     */
    private int panelTop() {
        return Math.max(20, (this.f_96544_ - contentHeight()) / 2);
    }

    private int contentHeight() {
        // 30 pixels for the title and hint, one ROW_HEIGHT for each pact, and 30 pixels at the
        // bottom for the button; three pacts give 30 + 114 + 30 = 174.
        return 30 + PactType.values().length * ROW_HEIGHT + 30;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        int left = (this.f_96543_ - PANEL_WIDTH) / 2;
        int bottom = panelTop() + contentHeight();
        // The 100-pixel-wide button is centred under the panel and sits 24 pixels above its bottom
        // edge, but it is moved up to height - 28 when the panel runs off a short screen, so it
        // stays clickable.
        this.m_142416_(Button.m_253074_(CommonComponents.f_130655_, button -> this.m_7379_())
                .m_252987_(left + PANEL_WIDTH / 2 - 50, Math.min(bottom - 24, this.f_96544_ - 28), 100, 20).m_253136_());
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // The background is drawn first so the panel fill and text below are painted over it.
        this.m_280273_(graphics);

        int left = (this.f_96543_ - PANEL_WIDTH) / 2;
        int top = panelTop();
        int bottom = top + contentHeight();

        // A translucent panel 6 pixels larger than the content on every side, then 1-pixel accent
        // lines along its top and bottom edges.
        graphics.m_280509_(left - 6, top - 6, left + PANEL_WIDTH + 6, bottom + 6, 0xE0140A1A);
        graphics.m_280509_(left - 6, top - 6, left + PANEL_WIDTH + 6, top - 5, 0xFF6A4A80);
        graphics.m_280509_(left - 6, bottom + 5, left + PANEL_WIDTH + 6, bottom + 6, 0xFF6A4A80);

        graphics.m_280653_(this.f_96547_, this.f_96539_, left + PANEL_WIDTH / 2, top, 0xC9B8D8);
        graphics.m_280653_(this.f_96547_,
                Component.m_237115_("gui.dranotra.grimoire_book_hint"),
                left + PANEL_WIDTH / 2, top + 12, 0x7A6A8A);

        // Rows start 30 pixels down, under the title at top and the hint at top + 12; this matches
        // the 30 reserved in contentHeight.
        int rowY = top + 30;
        for (PactType pact : PactType.values()) {
            renderPactRow(graphics, left, rowY, pact);
            rowY += ROW_HEIGHT;
        }

        // Called last so the Done button is drawn on top of the panel.
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
    }

    private void renderPactRow(GuiGraphics graphics, int left, int y, PactType pact) {
        // A one-item stack of the reagent supplies both the icon and the localized item name used
        // in the temporal and infinite lines.
        ItemStack reagent = new ItemStack(pact.getReagent());

        graphics.m_280480_(reagent, left, y);
        graphics.m_280370_(this.f_96547_, reagent, left, y);

        Component name = Component.m_237115_(pact.getTranslationKey()).m_130940_(pact.getColor());
        // Text starts at ICON_SIZE + 6 = 22 pixels right of the icon's left edge.
        graphics.m_280614_(this.f_96547_, name, left + ICON_SIZE + 6, y, 0xFFFFFF, false);

        Component cost = Component.m_237110_("tooltip.dranotra.veil_grimoire.requires",
                pact.getRequiredCorruption());
        // The cost text is right-aligned: its x is the panel's right edge minus its measured
        // width.
        int costWidth = this.f_96547_.m_92852_(cost);
        graphics.m_280614_(this.f_96547_, cost, left + PANEL_WIDTH - costWidth, y, 0x8A7A9A, false);

        Component temporal = Component.m_237113_("Temporal: ")
                .m_130940_(ChatFormatting.AQUA)
                .m_7220_(Component.m_237110_("gui.dranotra.tooltip_reagent",
                        pact.getTempReagentCount(), reagent.m_41786_())
                        .m_6881_().m_130940_(ChatFormatting.GRAY));
        graphics.m_280614_(this.f_96547_, temporal, left + ICON_SIZE + 6, y + 12, 0xFFFFFF, false);

        // An empty literal is used as the root so the reagent, catalyst and kill parts can be
        // chained into one component; the whole chain is then copied and greyed as a unit.
        Component infiniteCondition = Component.m_237113_("")
                .m_7220_(Component.m_237110_("gui.dranotra.tooltip_reagent",
                        pact.getInfiniteReagentCount(), reagent.m_41786_()))
                .m_7220_(Component.m_237113_(" + "))
                .m_7220_(Component.m_237110_("gui.dranotra.tooltip_catalyst",
                        pact.getInfiniteCatalystCount()))
                .m_7220_(Component.m_237113_(", "))
                .m_7220_(Component.m_237110_("gui.dranotra.tooltip_kills",
                        pact.getInfiniteKillsRequired()));

        Component infinite = Component.m_237113_("Infinito: ")
                .m_130940_(ChatFormatting.DARK_PURPLE)
                .m_7220_(infiniteCondition.m_6881_().m_130940_(ChatFormatting.GRAY));
        graphics.m_280614_(this.f_96547_, infinite, left + ICON_SIZE + 6, y + 22, 0xFFFFFF, false);
    }

    /**
     * Returning false keeps the game running while this screen is open.
     */
    @Override
    public boolean m_7043_() {
        return false;
    }
}
