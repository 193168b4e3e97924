// Stand-in for Minecraft's CreativeModeTab, with Forge's builder() (host; not rebuilt).
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;

public class CreativeModeTab {
    private final Component displayName;
    private final Supplier<ItemStack> iconGenerator;
    private final DisplayItemsGenerator displayItemsGenerator;
    private final List<ItemStack> displayItems = new ArrayList<>();

    private CreativeModeTab(Component displayName, Supplier<ItemStack> icon, DisplayItemsGenerator generator) {
        this.displayName = displayName;
        this.iconGenerator = icon;
        this.displayItemsGenerator = generator;
    }

    public static Builder builder() { return new Builder(); }

    public Component m_40786_() { return displayName; } // getDisplayName
    /**
     * Calls the supplier on every call here; the game builds the icon once and reuses it.
     */
    public ItemStack m_40787_() { return iconGenerator.get(); } // getIconItem
    public List<ItemStack> m_261235_() { return List.copyOf(displayItems); } // getDisplayItems

    public void m_269498_(ItemDisplayParameters parameters) { // buildContents
        displayItems.clear();
        // Every stack is kept here, duplicates included; the game's builder throws when the same
        // stack is added to a tab twice.
        displayItemsGenerator.m_257865_(parameters, displayItems::add);
    }

    public static class ItemDisplayParameters {
    }

    @FunctionalInterface
    public interface Output {
        void m_246342_(ItemStack stack); // accept

        default void m_246326_(Item item) { m_246342_(new ItemStack(item)); } // accept
    }

    @FunctionalInterface
    public interface DisplayItemsGenerator {
        void m_257865_(ItemDisplayParameters parameters, Output output); // accept
    }

    public static class Builder {
        private Component displayName = Component.m_237113_("");
        private Supplier<ItemStack> icon = () -> ItemStack.f_41583_;
        private DisplayItemsGenerator generator = (parameters, output) -> {};

        public Builder m_257941_(Component title) { displayName = title; return this; } // title
        public Builder m_257737_(Supplier<ItemStack> icon) { this.icon = icon; return this; } // icon
        public Builder m_257501_(DisplayItemsGenerator generator) { this.generator = generator; return this; } // displayItems
        public CreativeModeTab m_257652_() { return new CreativeModeTab(displayName, icon, generator); } // build
    }
}
