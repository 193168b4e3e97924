// Stand-in for Minecraft's AbstractWidget (host; not rebuilt).
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget {
    protected final int x, y, width, height;
    private final Component message;
    public boolean f_93624_ = true; // visible
    protected boolean f_93622_; // isHovered

    protected AbstractWidget(int x, int y, int width, int height, Component message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public Component m_6035_() { return message; } // getMessage
    /**
     * Reports hover only; Minecraft's also counts focus.
     */
    public boolean m_198029_() { return f_93622_; } // isHoveredOrFocused

    public boolean m_5953_(double mouseX, double mouseY) { // isMouseOver
        return f_93624_ && mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) { // render
        if (!f_93624_) return;
        f_93622_ = m_5953_(mouseX, mouseY);
        graphics.m_280653_(Minecraft.m_91087_().f_91062_, message, x + width / 2, y + (height - 8) / 2, 0xFFFFFF);
    }

    public boolean m_6375_(double mouseX, double mouseY, int button) { // mouseClicked
        // Unlike Minecraft's widget, this has no active check and plays no click sound before
        // onClick.
        if (button != 0 || !m_5953_(mouseX, mouseY)) return false;
        m_5716_(mouseX, mouseY);
        return true;
    }

    public void m_5716_(double mouseX, double mouseY) {} // onClick
}
