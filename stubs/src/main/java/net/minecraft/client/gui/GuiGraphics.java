// Stand-in for Minecraft's GuiGraphics (host; not rebuilt): records what is drawn.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    public final List<String> strings = new ArrayList<>();
    public final List<ResourceLocation> blits = new ArrayList<>();
    public final List<ItemStack> items = new ArrayList<>();
    public final List<List<Component>> tooltips = new ArrayList<>();
    public int fills;

    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int w, int h, int texW, int texH) { blits.add(texture); } // blit
    public void m_280480_(ItemStack stack, int x, int y) { items.add(stack); } // renderItem
    /**
     * Draws nothing here, whereas Minecraft's draws the stack count and durability bar.
     */
    public void m_280370_(Font font, ItemStack stack, int x, int y) {} // renderItemDecorations (counts of one show nothing)
    public void m_280509_(int x1, int y1, int x2, int y2, int color) { fills++; } // fill
    public void m_280666_(Font font, List<Component> lines, int x, int y) { tooltips.add(List.copyOf(lines)); } // renderComponentTooltip

    public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) { // drawString
        strings.add(text.getString());
        return x + font.m_92852_(text);
    }

    public void m_280653_(Font font, Component text, int x, int y, int color) { strings.add(text.getString()); } // drawCenteredString
}
