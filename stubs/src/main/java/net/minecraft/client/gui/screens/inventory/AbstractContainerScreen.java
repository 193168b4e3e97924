// Stand-in for Minecraft's AbstractContainerScreen (host; not rebuilt).
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    protected int f_97726_ = 176; // imageWidth
    protected int f_97727_ = 166; // imageHeight
    protected int f_97728_ = 8; // titleLabelX
    protected int f_97729_ = 6; // titleLabelY
    protected int f_97731_ = f_97727_ - 94; // inventoryLabelY
    protected final T f_97732_; // menu
    protected int f_97735_; // leftPos
    protected int f_97736_; // topPos

    protected AbstractContainerScreen(T menu, Inventory inventory, Component title) {
        super(title);
        this.f_97732_ = menu;
    }

    public T m_6262_() { return f_97732_; } // getMenu

    @Override protected void m_7856_() { // init
        f_97735_ = (f_96543_ - f_97726_) / 2;
        f_97736_ = (f_96544_ - f_97727_) / 2;
    }

    /** Background, then widgets, then labels (the slots' items are the game's rendering and are not rebuilt). */
    @Override public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) { // render
        m_7286_(graphics, partialTick, mouseX, mouseY);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
        m_280003_(graphics, mouseX, mouseY);
    }

    protected abstract void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY); // renderBg

    /**
     * Empty here; Minecraft's default draws the title and the inventory label.
     */
    protected void m_280003_(GuiGraphics graphics, int mouseX, int mouseY) {} // renderLabels

    protected void m_280072_(GuiGraphics graphics, int x, int y) {} // renderTooltip (hovered slots are not rebuilt)

    @Override public void m_86600_() { m_181908_(); } // tick

    protected void m_181908_() {} // containerTick
}
