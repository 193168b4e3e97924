// Stand-in for Minecraft's AbstractContainerMenu (host; not rebuilt).
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

public abstract class AbstractContainerMenu {
    public final NonNullList<Slot> f_38839_ = NonNullList.m_122779_(); // slots
    public final int f_38840_; // containerId
    @Nullable private final MenuType<?> menuType;
    private final List<ContainerData> dataSlots = new ArrayList<>();
    /** The client's copy of this menu, which broadcastChanges keeps in step (one world, no network). */
    @Nullable public AbstractContainerMenu remote;

    protected AbstractContainerMenu(@Nullable MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.f_38840_ = containerId;
    }

    public MenuType<?> m_6772_() { return menuType; } // getType

    protected Slot m_38897_(Slot slot) { // addSlot
        slot.f_40219_ = f_38839_.size();
        f_38839_.add(slot);
        return slot;
    }

    protected void m_38884_(ContainerData data) { dataSlots.add(data); } // addDataSlots

    public void m_38946_() { // broadcastChanges
        if (remote == null) return;
        // Only data slots are copied to the remote menu here; the game's broadcastChanges also
        // sends changed slot items.
        for (int d = 0; d < dataSlots.size(); d++) {
            ContainerData from = dataSlots.get(d);
            for (int i = 0; i < from.m_6499_(); i++) remote.dataSlots.get(d).m_8050_(i, from.m_6413_(i));
        }
    }

    public boolean m_6366_(Player player, int id) { return false; } // clickMenuButton

    public abstract boolean m_6875_(Player player); // stillValid

    public abstract ItemStack m_7648_(Player player, int index); // quickMoveStack

    /** The block is still there and the player within 8 blocks of its centre. */
    protected static boolean m_38889_(ContainerLevelAccess access, Player player, Block block) { // stillValid
        return access.m_39299_((level, pos) -> level.m_8055_(pos).m_60713_(block)
                && player.m_20182_().m_82546_(pos.m_252807_()).m_82553_() <= 8.0, true);
    }

    /** Merges into like stacks first, then fills empty slots that may take the stack; true if anything moved. */
    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) { // moveItemStackTo
        boolean moved = false;
        List<Integer> order = new ArrayList<>();
        for (int i = start; i < end; i++) order.add(i);
        if (reverse) Collections.reverse(order);
        for (int i : order) {
            if (stack.m_41619_() || !stack.m_41753_()) break;
            Slot slot = f_38839_.get(i);
            ItemStack there = slot.m_7993_();
            if (there.m_41619_() || !ItemStack.m_150942_(stack, there)) continue;
            int room = slot.m_5866_(stack) - there.m_41613_();
            if (room <= 0) continue;
            int taken = Math.min(room, stack.m_41613_());
            there.m_41769_(taken);
            stack.m_41774_(taken);
            slot.m_6654_();
            moved = true;
        }
        for (int i : order) {
            if (stack.m_41619_()) break;
            Slot slot = f_38839_.get(i);
            if (slot.m_6657_() || !slot.m_5857_(stack)) continue;
            slot.m_5852_(stack.m_41620_(Math.min(stack.m_41613_(), slot.m_5866_(stack))));
            moved = true;
            break;
        }
        return moved;
    }
}
