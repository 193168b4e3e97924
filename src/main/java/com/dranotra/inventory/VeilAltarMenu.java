/*
 * Runs the altar screen, which shows one grimoire slot and three offering slots from the altar's
 * item handler, followed by the player's inventory and hotbar. The player picks a branch,
 * temporary or infinite, by button id. The branch is mirrored to the client through a single data
 * value and decides whether the offering slots accept items. Sealing runs on the server and
 * checks, in order, the grimoire, the branch, the corruption threshold, the reagents and, for the
 * infinite branch, the veil shards and kill count. If every check passes it consumes the items
 * unless the player is in creative, applies the pact's effect, adds corruption, plays sound and
 * effects, and resets the branch.
 */
package com.dranotra.inventory;

import com.dranotra.block.ModBlocks;
import com.dranotra.block.VeilAltarBlock;
import com.dranotra.block.entity.VeilAltarBlockEntity;
import com.dranotra.capability.CorruptionCapability;
import com.dranotra.capability.ICorruptionCapability;
import com.dranotra.item.ModItems;
import com.dranotra.item.PactType;
import com.dranotra.item.VeilGrimoireItem;
import com.dranotra.sound.ModSounds;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.SlotItemHandler;

public class VeilAltarMenu extends AbstractContainerMenu {

    /**
     * Branch codes, also the value carried by the data slot; only BRANCH_NONE locks the offering
     * slots and quick-move into them.
     */
    public static final int BRANCH_NONE = 0;
    public static final int BRANCH_TEMPORAL = 1;
    public static final int BRANCH_INFINITE = 2;

    /**
     * Button ids are handled in the button override below; any other id makes it return false.
     */
    public static final int BUTTON_CHOOSE_TEMPORAL = 0;
    public static final int BUTTON_CHOOSE_INFINITE = 1;
    public static final int BUTTON_BACK = 2;
    public static final int BUTTON_SEAL = 3;

    private final VeilAltarBlockEntity blockEntity;
    private final ContainerLevelAccess access;
    /**
     * Changed only by button handling and sealRitual, and copied to the client through the data
     * slot so both sides gate slots alike.
     */
    private int branch = BRANCH_NONE;

    public VeilAltarMenu(int containerId, Inventory playerInv, VeilAltarBlockEntity blockEntity) {
        super(ModMenuTypes.VEIL_ALTAR.get(), containerId);
        this.blockEntity = blockEntity;
        this.access = ContainerLevelAccess.m_39289_(blockEntity.m_58904_(), blockEntity.m_58899_());
        // Single data slot that syncs the chosen branch to the client
        this.m_38884_(new ContainerData() {
            @Override
            public int m_6413_(int index) {
                return branch;
            }

            @Override
            public void m_8050_(int index, int value) {
                branch = value;
            }

            @Override
            public int m_6499_() {
                return 1;
            }
        });

        buildSlots(playerInv);
    }

    /**
     * Builds the menu from a BlockPos read from the buffer rather than from a live block entity
     * reference.
     */
    public VeilAltarMenu(int containerId, Inventory playerInv, FriendlyByteBuf buf) {
        this(containerId, playerInv, resolveBlockEntity(playerInv, buf.m_130135_()));
    }

    /**
     * Falls back to a new VeilAltarBlockEntity for that position when the level holds no altar
     * there, so the menu always has an item handler to show.
     */
    private static VeilAltarBlockEntity resolveBlockEntity(Inventory playerInv, BlockPos pos) {
        Level level = playerInv.f_35978_.m_9236_();
        if (level.m_7702_(pos) instanceof VeilAltarBlockEntity altar) {
            return altar;
        }

        return new VeilAltarBlockEntity(pos, level.m_8055_(pos));
    }

    /**
     * Slot order fixes the menu indexes: 0 is handler slot 0, 1–3 are the offerings, 4–30 are
     * inventory indexes 9–35, and 31–39 are the hotbar indexes 0–8. Quick-move's ranges rely on
     * this order.
     */
    private void buildSlots(Inventory playerInv) {
        IItemHandler handler = blockEntity.getItemHandler();

        this.m_38897_(new SlotItemHandler(handler, 0, 106, 69));

        this.m_38897_(new OfferingSlot(handler, 1, 106, 113));
        this.m_38897_(new OfferingSlot(handler, 2, 69, 149));
        this.m_38897_(new OfferingSlot(handler, 3, 143, 149));

        int invX = 34;
        int invY = 240;
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Example: row 1, col 2 gives inventory index 2 + 9 + 9 = 20, drawn at x 34 + 36 =
                // 70, y 240 + 18 = 258.
                this.m_38897_(new Slot(playerInv, col + row * 9 + 9, invX + col * 18, invY + row * 18));
            }
        }

        // 240 + 54 + 8 = 302, which leaves an 8-pixel gap below the three inventory rows.
        int hotbarY = invY + 18 * 3 + 8;
        for (int col = 0; col < 9; col++) {
            this.m_38897_(new Slot(playerInv, col, invX + col * 18, hotbarY));
        }
    }

    /**
     * An offering slot refuses every item while no branch is chosen; otherwise the handler's own
     * rule decides.
     */
    private class OfferingSlot extends SlotItemHandler {
        OfferingSlot(IItemHandler handler, int index, int x, int y) {
            super(handler, index, x, y);
        }

        @Override
        public boolean m_5857_(ItemStack stack) {
            return branch != BRANCH_NONE && super.m_5857_(stack);
        }
    }

    public int getBranch() {
        return branch;
    }

    public boolean hasGrimoire() {
        return !getGrimoireStack().m_41619_();
    }

    public ItemStack getGrimoireStack() {
        return blockEntity.getItemHandler().getStackInSlot(VeilAltarBlockEntity.SLOT_GRIMOIRE);
    }

    @Override
    public boolean m_6366_(Player player, int id) {
        if (player.m_9236_().f_46443_) {
            return true;
        }

        switch (id) {
            case BUTTON_CHOOSE_TEMPORAL -> {
                // Without a grimoire the choice is ignored, but the call still returns true.
                if (hasGrimoire()) {
                    branch = BRANCH_TEMPORAL;
                }
            }
            case BUTTON_CHOOSE_INFINITE -> {
                if (hasGrimoire()) {
                    branch = BRANCH_INFINITE;
                }
            }
            case BUTTON_BACK -> branch = BRANCH_NONE;
            case BUTTON_SEAL -> sealRitual(player);
            default -> { return false; }
        }

        return true;
    }

    /**
     * Every check runs before anything is consumed, so a failure never takes part of the offering.
     * Each failure ends with a red message and a whisper sound, except a missing level or
     * capability, which return silently.
     */
    private void sealRitual(Player player) {
        Level level = blockEntity.m_58904_();
        BlockPos pos = blockEntity.m_58899_();
        if (level == null) return;

        ItemStack grimoire = getGrimoireStack();
        if (grimoire.m_41619_()) {
            fail(player, "message.dranotra.altar_needs_grimoire");
            return;
        }

        if (branch == BRANCH_NONE) {
            fail(player, "message.dranotra.choose_branch");
            return;
        }

        ICorruptionCapability corruption = player.getCapability(CorruptionCapability.CORRUPTION)
                .orElse(null);
        if (corruption == null) return;

        boolean temporary = branch == BRANCH_TEMPORAL;
        PactType pact = VeilGrimoireItem.getSelectedPact(grimoire);

        // Example: the pact needs 50 and the player has 40, so pact_locked is sent with 50.
        // Creative mode does not skip this check.
        if (corruption.getCorruption() < pact.getRequiredCorruption()) {
            failWithArgs(player, "message.dranotra.pact_locked", pact.getRequiredCorruption());
            return;
        }

        ItemStackHandler handler = blockEntity.getItemHandler();

        // Creative skips only the reagent, catalyst and kill checks and the item consumption
        // below.
        boolean creative = player.m_150110_().f_35937_;

        int reagentCount = countInSlots(handler, VeilAltarBlockEntity.SLOT_OFFERING_START, VeilAltarBlockEntity.SLOT_OFFERING_END,
                pact.getReagent());
        // Example: the offering slots hold 3 and 2 of the reagent and 4 are required; the total of
        // 5 is not below 4, so the check passes.
        int requiredReagent = temporary ? pact.getTempReagentCount() : pact.getInfiniteReagentCount();
        if (!creative && reagentCount < requiredReagent) {
            failWithArgs(player, "message.dranotra.missing_reagent",
                    requiredReagent,
                    pact.getReagent().m_41466_());
            return;
        }

        if (!temporary) {
            int catalystCount = countInSlots(handler, VeilAltarBlockEntity.SLOT_OFFERING_START, VeilAltarBlockEntity.SLOT_OFFERING_END,
                    ModItems.VEIL_SHARD.get());
            if (!creative && catalystCount < pact.getInfiniteCatalystCount()) {
                failWithArgs(player, "message.dranotra.missing_catalyst", pact.getInfiniteCatalystCount());
                return;
            }
            if (!creative && corruption.getVeilKills() < pact.getInfiniteKillsRequired()) {
                // Example: 10 kills required and 7 made gives remaining 3 in the message.
                int remaining = pact.getInfiniteKillsRequired() - corruption.getVeilKills();
                failWithArgs(player, "message.dranotra.missing_kills", remaining);
                return;
            }
        }

        // Consumption reuses the amounts just checked, so each call finds enough matching items.
        if (!creative) {
            consumeInSlots(handler, VeilAltarBlockEntity.SLOT_OFFERING_START, VeilAltarBlockEntity.SLOT_OFFERING_END,
                    pact.getReagent(), requiredReagent);
            if (!temporary) {
                consumeInSlots(handler, VeilAltarBlockEntity.SLOT_OFFERING_START, VeilAltarBlockEntity.SLOT_OFFERING_END,
                        ModItems.VEIL_SHARD.get(), pact.getInfiniteCatalystCount());
            }
        }

        // A duration of -1 makes the effect infinite
        int duration = temporary ? pact.getTempDurationTicks() : -1;
        player.m_7292_(new MobEffectInstance(
                pact.getEffect(),
                duration,
                pact.getAmplifier(),
                false,
                true,
                true
        ));

        // Temporary rituals charge their own, separate corruption cost; infinite ones charge the
        // pact's main cost.
        int corrCost = temporary ? pact.getTempCorruptionCost() : pact.getCorruptionCost();
        corruption.addCorruption(corrCost);

        Component modeName = Component.m_237115_(
                temporary ? "message.dranotra.mode_temporary" : "message.dranotra.mode_infinite"
        ).m_130940_(temporary ? ChatFormatting.AQUA : ChatFormatting.DARK_PURPLE);
        player.m_5661_(Component.m_237110_("message.dranotra.ritual_complete_mode",
                Component.m_237115_(pact.getTranslationKey()).m_130940_(pact.getColor()),
                modeName,
                corruption.getCorruption()
        ).m_130940_(ChatFormatting.DARK_PURPLE), true);

        // A higher pitch (1.15) marks a temporary ritual and a lower one (0.85) an infinite one.
        level.m_5594_(null, pos, ModSounds.RITUAL.get(), SoundSource.BLOCKS, 1.0F, temporary ? 1.15F : 0.85F);
        // Particles are sent only when the level is a ServerLevel.
        if (level instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(
                    ParticleTypes.f_123771_,
                    pos.m_123341_() + 0.5D,
                    pos.m_123342_() + 1.1D,
                    pos.m_123343_() + 0.5D,
                    50, 0.5D, 0.8D, 0.5D, 0.10D
            );
            serverLevel.m_8767_(
                    ParticleTypes.f_123746_,
                    pos.m_123341_() + 0.5D,
                    pos.m_123342_() + 1.3D,
                    pos.m_123343_() + 0.5D,
                    20, 0.4D, 0.6D, 0.4D, 0.02D
            );
        }
        VeilAltarBlock.strikeLightningOnPillars(level, pos);

        // The reset means the next ritual needs a new branch choice, and the offering slots lock
        // again until one is made.
        branch = BRANCH_NONE;
        blockEntity.m_6596_();
    }

    private void fail(Player player, String key) {
        player.m_5661_(Component.m_237115_(key).m_130940_(ChatFormatting.RED), true);
        player.m_9236_().m_5594_(null, blockEntity.m_58899_(), ModSounds.WHISPER.get(), SoundSource.BLOCKS, 0.7F, 0.7F);
    }

    private void failWithArgs(Player player, String key, Object... args) {
        player.m_5661_(Component.m_237110_(key, args).m_130940_(ChatFormatting.RED), true);
        player.m_9236_().m_5594_(null, blockEntity.m_58899_(), ModSounds.WHISPER.get(), SoundSource.BLOCKS, 0.7F, 0.7F);
    }

    /**
     * Both start and end are inclusive, and the stack sizes of every matching item are added up.
     */
    private static int countInSlots(ItemStackHandler handler, int start, int end, Item item) {
        int total = 0;
        for (int i = start; i <= end; i++) {
            ItemStack s = handler.getStackInSlot(i);
            if (s.m_150930_(item)) {
                total += s.m_41613_();
            }
        }
        return total;
    }

    /**
     * Takes from the lowest slot first until amount is met. If there are too few items it stops
     * with the remainder untaken, which is why callers count first.
     */
    private static void consumeInSlots(ItemStackHandler handler, int start, int end, Item item, int amount) {
        int remaining = amount;
        for (int i = start; i <= end && remaining > 0; i++) {
            ItemStack s = handler.getStackInSlot(i);
            if (s.m_150930_(item)) {
                int take = Math.min(remaining, s.m_41613_());
                handler.extractItem(i, take, false);
                remaining -= take;
            }
        }
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        Slot sourceSlot = this.f_38839_.get(index);
        if (sourceSlot == null || !sourceSlot.m_6657_()) {
            return ItemStack.f_41583_;
        }

        ItemStack sourceStack = sourceSlot.m_7993_();
        ItemStack copy = sourceStack.m_41777_();

        // Items in altar slots move to the player slots, from SLOT_COUNT to the end of the list,
        // filling from the back.
        if (index < VeilAltarBlockEntity.SLOT_COUNT) {
            if (!this.m_38903_(sourceStack, VeilAltarBlockEntity.SLOT_COUNT, this.f_38839_.size(), true)) {
                return ItemStack.f_41583_;
            }
        } else {
            // A grimoire may only go into the range from SLOT_GRIMOIRE up to, but not including,
            // SLOT_OFFERING_START.
            if (sourceStack.m_150930_(ModItems.VEIL_GRIMOIRE.get())) {
                if (!this.m_38903_(sourceStack, VeilAltarBlockEntity.SLOT_GRIMOIRE, VeilAltarBlockEntity.SLOT_OFFERING_START, false)) {
                    return ItemStack.f_41583_;
                }
            } else {
                // Any other item is refused while no branch is chosen, the same rule OfferingSlot
                // applies to single clicks.
                if (branch == BRANCH_NONE) {
                    return ItemStack.f_41583_;
                }
                if (!this.m_38903_(sourceStack, VeilAltarBlockEntity.SLOT_OFFERING_START, VeilAltarBlockEntity.SLOT_COUNT, false)) {
                    return ItemStack.f_41583_;
                }
            }
        }

        if (sourceStack.m_41619_()) {
            sourceSlot.m_5852_(ItemStack.f_41583_);
        } else {
            sourceSlot.m_6654_();
        }

        // Returns the stack as it was before the move; the empty stack returned on the earlier
        // paths means nothing moved.
        return copy;
    }

    @Override
    public boolean m_6875_(Player player) {
        // Returns false as soon as either the block check through access or the altar structure
        // check fails.
        return m_38889_(this.access, player, ModBlocks.VEIL_ALTAR.get())
                && VeilAltarBlock.isStructureComplete(blockEntity.m_58904_(), blockEntity.m_58899_());
    }

}
