// Stand-in for Minecraft's ItemStack (host; not rebuilt).
package net.minecraft.world.item;

import java.util.Objects;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, 0); // EMPTY

    @Nullable private final Item item;
    private int count;
    @Nullable private CompoundTag tag;

    public ItemStack(Item item) { this(item, 1); }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean m_41619_() { return item == null || count <= 0; } // isEmpty
    public Item m_41720_() { return m_41619_() ? null : item; } // getItem
    public boolean m_150930_(Item other) { return !m_41619_() && item == other; } // is
    public int m_41613_() { return m_41619_() ? 0 : count; } // getCount
    public void m_41764_(int count) { this.count = count; } // setCount
    public void m_41769_(int amount) { count += amount; } // grow
    public void m_41774_(int amount) { count -= amount; } // shrink
    public int m_41741_() { return m_41619_() ? 64 : item.m_41459_(); } // getMaxStackSize
    public boolean m_41753_() { return m_41741_() > 1; } // isStackable

    public ItemStack m_41620_(int amount) { // split
        int taken = Math.min(amount, count);
        ItemStack part = m_41777_();
        part.m_41764_(taken);
        m_41774_(taken);
        return part;
    }

    public ItemStack m_41777_() { // copy
        if (m_41619_()) return f_41583_;
        ItemStack copy = new ItemStack(item, count);
        copy.tag = tag == null ? null : tag.m_6426_();
        return copy;
    }

    public static boolean m_150942_(ItemStack a, ItemStack b) { // isSameItemSameTags
        return a.item == b.item && Objects.equals(a.tag, b.tag);
    }

    @Nullable public CompoundTag m_41783_() { return tag; } // getTag

    public void m_41751_(@Nullable CompoundTag tag) { this.tag = tag; } // setTag

    public CompoundTag m_41784_() { // getOrCreateTag
        if (tag == null) tag = new CompoundTag();
        return tag;
    }

    /**
     * Ignores any custom name in the stack's tag, where Minecraft shows a renamed stack by its own
     * name.
     */
    public Component m_41786_() { return item.m_41466_(); } // getHoverName

    @Override public String toString() { return m_41619_() ? "EMPTY" : count + " " + item.m_5524_(); }
}
