// Stand-in for Forge's SlotItemHandler (host; not rebuilt): a menu slot over an item handler's slot.
package net.minecraftforge.items;

import net.minecraft.world.Container;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class SlotItemHandler extends Slot {
    private static final Container EMPTY = new Container() {
        @Override public ItemStack m_8020_(int slot) { return ItemStack.f_41583_; }
        @Override public void m_6836_(int slot, ItemStack stack) {}
    };
    private final IItemHandler itemHandler;
    private final int index;

    public SlotItemHandler(IItemHandler itemHandler, int index, int x, int y) {
        super(EMPTY, index, x, y);
        this.itemHandler = itemHandler;
        this.index = index;
    }

    /**
     * Unlike Forge's class, remove is not overridden, so items are not taken out through the
     * handler's extractItem.
     */
    @Override public ItemStack m_7993_() { return itemHandler.getStackInSlot(index); } // getItem
    @Override public void m_5852_(ItemStack stack) { ((IItemHandlerModifiable) itemHandler).setStackInSlot(index, stack); } // set
    @Override public void m_6654_() {} // setChanged
    @Override public boolean m_5857_(ItemStack stack) { return !stack.m_41619_() && itemHandler.isItemValid(index, stack); } // mayPlace
    @Override public int m_6641_() { return itemHandler.getSlotLimit(index); } // getMaxStackSize
}
