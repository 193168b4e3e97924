// Stand-in for Minecraft's Container (host; not rebuilt).
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;

public interface Container {
    ItemStack m_8020_(int slot); // getItem

    void m_6836_(int slot, ItemStack stack); // setItem

    default int m_6893_() { return 64; } // getMaxStackSize

    /**
     * Does nothing by default; the game's setChanged is abstract.
     */
    default void m_6596_() {} // setChanged
}
