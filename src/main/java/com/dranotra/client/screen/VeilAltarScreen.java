/*
 * Client screen for the altar container. It draws a background texture with a pulsing square,
 * shows labels that depend on the menu's state, and offers buttons whose clicks go to the server
 * as container button ids. The client keeps no branch state of its own: each tick it reads
 * hasGrimoire and getBranch from VeilAltarMenu and shows or hides the buttons. Temporal and
 * infinite are offered only while no branch is chosen; seal and back appear once a branch is
 * chosen. Hovering the seal button shows a tooltip with the requirements of the selected branch.
 */
package com.dranotra.client.screen;

import com.mojang.blaze3d.systems.RenderSystem;
import com.dranotra.inventory.VeilAltarMenu;
import com.dranotra.item.PactType;
import com.dranotra.item.VeilGrimoireItem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

/**
 * Pantalla del altar: con el Grimorio del Velo colocado se elige la rama del pacto y se sella.
 */
public class VeilAltarScreen extends AbstractContainerScreen<VeilAltarMenu> {

    /**
     * Drawn as one texture whose size matches the 230 x 330 image area set in the constructor.
     */
    private static final ResourceLocation BACKGROUND =
            new ResourceLocation("dranotra", "textures/gui/altar_eye.png");

    /**
     * Kept in fields so the per-tick visibility update and the seal-button tooltip check can reach
     * them after init.
     */
    private Button temporalButton;
    private Button infiniteButton;
    private Button sealButton;
    private Button backButton;

    public VeilAltarScreen(final VeilAltarMenu menu, final Inventory playerInv, final Component title) {
        super(menu, playerInv, title);
        // Sets the image area to 230 by 330 pixels and places the title at (8, 6) and the
        // inventory label at y = 234; every button and label offset below is measured from this
        // area's corner.
        this.f_97726_ = 230;
        this.f_97727_ = 330;
        this.f_97731_ = 234;
        this.f_97728_ = 8;
        this.f_97729_ = 6;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();

        // Recomputed on every init, which also runs on resize, so the buttons follow the centred
        // image area.
        final int x = this.f_97735_;
        final int y = this.f_97736_;

        // Ids de botón: 0 temporal, 1 infinito, 2 atrás, 3 sellar
        this.temporalButton = this.m_142416_(Button.m_253074_(
                Component.m_237115_("gui.dranotra.branch_temporal"),
                button -> this.sendButtonClick(VeilAltarMenu.BUTTON_CHOOSE_TEMPORAL))
                .m_252987_(x + 18, y + 182, 94, 20)
                .m_253136_());

        this.infiniteButton = this.m_142416_(Button.m_253074_(
                Component.m_237115_("gui.dranotra.branch_infinite"),
                button -> this.sendButtonClick(VeilAltarMenu.BUTTON_CHOOSE_INFINITE))
                .m_252987_(x + 118, y + 182, 94, 20)
                .m_253136_());

        // Centred under the branch buttons: 61 + 108 / 2 = 115, which is half of the 230-pixel
        // width.
        this.sealButton = this.m_142416_(Button.m_253074_(
                Component.m_237115_("gui.dranotra.seal_pact"),
                button -> this.sendButtonClick(VeilAltarMenu.BUTTON_SEAL))
                .m_252987_(x + 61, y + 210, 108, 18)
                .m_253136_());

        this.backButton = this.m_142416_(Button.m_253074_(
                Component.m_237113_("<"),
                button -> this.sendButtonClick(VeilAltarMenu.BUTTON_BACK))
                .m_252987_(x + 200, y + 6, 24, 22)
                .m_253136_());
    }

    /**
     * Sends only the container id and the button id to the server; the menu on the server side
     * interprets the id, and the new branch reaches this screen through getBranch.
     */
    private void sendButtonClick(final int id) {
        this.f_96541_.f_91072_.m_105208_(this.f_97732_.f_38840_, id);
    }

    @Override
    protected void m_181908_() {
        super.m_181908_();
        // Runs every tick, so visibility follows changes in the menu without any explicit refresh
        // call.
        final boolean hasGrimoire = this.f_97732_.hasGrimoire();
        final int branch = this.f_97732_.getBranch();

        // Rama 0: ninguna elegida todavía
        this.temporalButton.f_93624_ = hasGrimoire && branch == VeilAltarMenu.BRANCH_NONE;
        this.infiniteButton.f_93624_ = hasGrimoire && branch == VeilAltarMenu.BRANCH_NONE;
        // Seal and back depend only on the branch, not on hasGrimoire, so they show whenever a
        // branch is set.
        this.sealButton.f_93624_ = branch != VeilAltarMenu.BRANCH_NONE;
        this.backButton.f_93624_ = branch != VeilAltarMenu.BRANCH_NONE;
    }

    @Override
    protected void m_7286_(final GuiGraphics graphics, final float partialTick, final int mouseX, final int mouseY) {
        // Resets the shader colour to opaque white so an earlier tint does not colour the
        // background texture.
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        graphics.m_280163_(BACKGROUND, this.f_97735_, this.f_97736_, 0.0F, 0.0F,
                this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);

        final long t = System.currentTimeMillis();
        // pulse swings between 0 and 1 with a period of 2π × 900 ≈ 5655 ms; alpha therefore ranges
        // from 40 to 90, for example 65 when pulse is 0.5.
        float pulse = (float) (0.5 + 0.5 * Math.sin(t / 900.0));
        int alpha = (int) (40 + pulse * 50);
        // An 8 x 8 square centred at (115, 82) inside the image; the varying alpha is shifted into
        // the top byte of a fixed red colour.
        graphics.m_280509_(this.f_97735_ + 115 - 4, this.f_97736_ + 82 - 4,
                this.f_97735_ + 115 + 4, this.f_97736_ + 82 + 4,
                (alpha << 24) | 0x780A0A);
    }

    @Override
    protected void m_280003_(final GuiGraphics graphics, final int mouseX, final int mouseY) {
        // Label coordinates are relative to the image corner, so the title is drawn at (8, 6)
        // inside the panel.
        graphics.m_280614_(this.f_96547_, this.f_96539_, this.f_97728_, this.f_97729_, 0xC9B8D8, false);

        // Without a grimoire, only the placement hint is shown, centred at y = 26, and the method
        // returns before any pact or branch text.
        if (!this.f_97732_.hasGrimoire()) {
            Component hint = Component.m_237115_("gui.dranotra.place_grimoire");
            int hintW = this.f_96547_.m_92852_(hint);
            graphics.m_280614_(this.f_96547_, hint, (this.f_97726_ - hintW) / 2, 26, 0x8A7A9A, false);
            return;
        }

        // Before a branch is chosen, the centred line shows the pact selected on the grimoire;
        // after that it shows the chosen branch name instead.
        if (this.f_97732_.getBranch() == VeilAltarMenu.BRANCH_NONE) {
            final ItemStack grimoire = this.f_97732_.getGrimoireStack();
            final PactType pact = VeilGrimoireItem.getSelectedPact(grimoire);
            Component name = Component.m_237115_(pact.getTranslationKey()).m_130940_(pact.getColor());
            int nameW = this.f_96547_.m_92852_(name);
            graphics.m_280614_(this.f_96547_, name, (this.f_97726_ - nameW) / 2, 26, 0xFFFFFF, false);
        } else {
            // Any branch other than BRANCH_TEMPORAL is labelled as infinite.
            final boolean temporal = this.f_97732_.getBranch() == VeilAltarMenu.BRANCH_TEMPORAL;
            Component branch = Component.m_237115_(temporal
                    ? "gui.dranotra.branch_temporal"
                    : "gui.dranotra.branch_infinite");
            int branchW = this.f_96547_.m_92852_(branch);
            graphics.m_280614_(this.f_96547_, branch, (this.f_97726_ - branchW) / 2, 26, 0xFFFFFF, false);
        }
    }

    @Override
    public void m_88315_(final GuiGraphics graphics, final int mouseX, final int mouseY, final float partialTick) {
        // The seal tooltip is drawn after the container and slot tooltips, so it appears on top of
        // them.
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
        this.m_280072_(graphics, mouseX, mouseY);
        this.renderRequirementTooltip(graphics, mouseX, mouseY);
    }

    private void renderRequirementTooltip(final GuiGraphics graphics, final int mouseX, final int mouseY) {
        // The null check covers a render that runs before init has created the button. The tooltip
        // appears only while the seal button is both visible and hovered, which also means a
        // branch has been chosen.
        if (this.sealButton == null || !this.sealButton.f_93624_ || !this.sealButton.m_198029_()) {
            return;
        }
        if (!this.f_97732_.hasGrimoire()) {
            return;
        }

        final ItemStack grimoire = this.f_97732_.getGrimoireStack();
        final PactType pact = VeilGrimoireItem.getSelectedPact(grimoire);
        final boolean temporalBranch = this.f_97732_.getBranch() == VeilAltarMenu.BRANCH_TEMPORAL;

        final List<Component> lines = new ArrayList<>();
        lines.add(Component.m_237115_(pact.getTranslationKey()).m_130940_(pact.getColor()));

        // The temporal branch lists only its reagent count; the infinite branch adds the catalyst
        // count and the required kills, the same three values the grimoire recipes screen shows.
        if (temporalBranch) {
            lines.add(Component.m_237110_("gui.dranotra.tooltip_reagent",
                    pact.getTempReagentCount(), pact.getReagent().m_41466_()));
        } else {
            lines.add(Component.m_237110_("gui.dranotra.tooltip_reagent",
                    pact.getInfiniteReagentCount(), pact.getReagent().m_41466_()));
            lines.add(Component.m_237110_("gui.dranotra.tooltip_catalyst", pact.getInfiniteCatalystCount()));
            lines.add(Component.m_237110_("gui.dranotra.tooltip_kills", pact.getInfiniteKillsRequired()));
        }

        graphics.m_280666_(this.f_96547_, lines, mouseX, mouseY);
    }
}
