/*
 * Keeps a four-slot item inventory and an activated flag for an altar block, saves both into a
 * CompoundTag and acts as the MenuProvider that opens a VeilAltarMenu on itself. The handler's
 * slot rules allow a Grimoire only in slot 0 and every other item only in slots 1–3. Every stack
 * change and every setActivated call end in m_6596_. m_183515_ writes the Inventory and Activated
 * keys that m_142466_ reads back.
 */
package com.dranotra.block.entity;

import com.dranotra.block.ModBlockEntities;
import com.dranotra.inventory.VeilAltarMenu;
import com.dranotra.item.ModItems;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.items.ItemStackHandler;

public class VeilAltarBlockEntity extends BlockEntity implements MenuProvider {

    // ── Slot layout ───────────────────────────────────────────────────────────
    // Slot 0:    Grimoire (holds at most one)
    // Slots 1–3: Offering slots (anything except a Grimoire)
    public static final int SLOT_GRIMOIRE      = 0;
    public static final int SLOT_OFFERING_START = 1;
    public static final int SLOT_OFFERING_END   = 3;
    public static final int SLOT_COUNT          = 4;

    private final ItemStackHandler itemHandler = new ItemStackHandler(SLOT_COUNT) {
        @Override
        protected void onContentsChanged(int slot) {
            m_6596_();
        }

        @Override
        public boolean isItemValid(int slot, @Nonnull ItemStack stack) {
            // A stack that matches VEIL_GRIMOIRE under m_150930_ is valid only in slot 0, and any
            // other stack only in the other slots, so each stack fits exactly one kind of slot.
            if (slot == SLOT_GRIMOIRE) {
                return stack.m_150930_(ModItems.VEIL_GRIMOIRE.get());
            }
            // Offering slots accept anything EXCEPT a Grimoire
            return !stack.m_150930_(ModItems.VEIL_GRIMOIRE.get());
        }

        @Override
        public int getSlotLimit(int slot) {
            // Inserting five Grimoires into slot 0 places at most one of them, while each offering
            // slot takes up to 64.
            return slot == SLOT_GRIMOIRE ? 1 : 64;
        }
    };

    // Whether the altar is in its activated state
    private boolean activated = false;

    public boolean isActivated()           { return activated; }
    public void setActivated(boolean val)  { activated = val; m_6596_(); }

    public VeilAltarBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.VEIL_ALTAR.get(), pos, state);
    }

    public ItemStackHandler getItemHandler() { return itemHandler; }

    /**
     * The list is first filled with ItemStack.f_41583_, then index i receives the stack in handler
     * slot i, so the Grimoire comes first and the offerings follow.
     */
    public NonNullList<ItemStack> getDroppableContents() {
        NonNullList<ItemStack> list = NonNullList.m_122780_(SLOT_COUNT, ItemStack.f_41583_);
        for (int i = 0; i < SLOT_COUNT; i++) {
            list.set(i, itemHandler.getStackInSlot(i));
        }
        return list;
    }

    // ── NBT ──────────────────────────────────────────────────────────────────

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128365_("Inventory", itemHandler.serializeNBT());
        tag.m_128379_("Activated", activated);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // The handler is only rebuilt when m_128441_ reports an Inventory entry, and otherwise
        // keeps its current stacks; Activated is read with no such check.
        if (tag.m_128441_("Inventory")) {
            itemHandler.deserializeNBT(tag.m_128469_("Inventory"));
        }
        activated = tag.m_128471_("Activated");
    }

    /**
     * Filled through m_183515_, so it carries the same Inventory and Activated entries as the
     * saved data.
     */
    @Nullable @Override public CompoundTag m_5995_() { CompoundTag t = new CompoundTag(); m_183515_(t); return t; }
    @Nullable @Override public Packet<ClientGamePacketListener> m_58483_() { return ClientboundBlockEntityDataPacket.m_195640_(this); }

    // ── MenuProvider ─────────────────────────────────────────────────────────

    @Override
    public Component m_5446_() {
        return Component.m_237115_("block.dranotra.veil_altar");
    }

    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int containerId, Inventory playerInventory, Player player) {
        // Each call builds a new menu bound to this block entity and to the opening player's
        // inventory.
        return new VeilAltarMenu(containerId, playerInventory, this);
    }
}
