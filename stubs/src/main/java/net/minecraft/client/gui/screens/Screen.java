// Stand-in for Minecraft's Screen (host; not rebuilt).
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    protected final Component f_96539_; // title
    protected Minecraft f_96541_; // minecraft
    protected Font f_96547_; // font
    public int f_96543_; // width
    public int f_96544_; // height
    private final List<AbstractWidget> widgets = new ArrayList<>();

    protected Screen(Component title) { this.f_96539_ = title; }

    public List<AbstractWidget> m_6702_() { return widgets; } // children

    public final void m_6575_(Minecraft minecraft, int width, int height) { // init
        this.f_96541_ = minecraft;
        this.f_96547_ = minecraft.f_91062_;
        this.f_96543_ = width;
        this.f_96544_ = height;
        widgets.clear();
        m_7856_();
    }

    protected void m_7856_() {} // init

    protected <T extends AbstractWidget> T m_142416_(T widget) { widgets.add(widget); return widget; } // addRenderableWidget

    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) { // render
        for (AbstractWidget widget : widgets) widget.m_88315_(graphics, mouseX, mouseY, partialTick);
    }

    public void m_280273_(GuiGraphics graphics) { graphics.m_280509_(0, 0, f_96543_, f_96544_, 0xC0101010); } // renderBackground

    public boolean m_6375_(double mouseX, double mouseY, int button) { // mouseClicked
        // Unlike Minecraft's screen, the widget that takes the click is not made focused, and no
        // dragging state is set.
        for (AbstractWidget widget : widgets) if (widget.m_6375_(mouseX, mouseY, button)) return true;
        return false;
    }

    public void m_86600_() {} // tick
    public void m_7379_() { f_96541_.m_91152_(null); } // onClose
    public boolean m_7043_() { return true; } // isPauseScreen
}
