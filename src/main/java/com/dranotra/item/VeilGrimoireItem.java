/*
 * An item that keeps a selected PactType in its stack NBT and lists that pact's costs in its
 * tooltip. Sneak-using it on the server advances the selection with PactType.next, writes the
 * ordinal back, and confirms the change with a message and a whisper sound. A plain use on the
 * client opens GrimoireRecipesScreen instead. Reads go through getSelectedPact, which falls back
 * to VIGOR when no tag exists, so a fresh grimoire behaves as if VIGOR were stored.
 */
package com.dranotra.item;

import com.dranotra.client.screen.GrimoireRecipesScreen;
import com.dranotra.sound.ModSounds;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class VeilGrimoireItem extends Item {
    /**
     * NBT key that holds the pact's ordinal as an int, so the saved value depends on PactType
     * declaration order.
     */
    private static final String NBT_PACT = "SelectedPact";

    public VeilGrimoireItem(Properties properties) {
        super(properties);
    }

    /**
     * A missing tag or key yields VIGOR, and an out-of-range stored int also becomes VIGOR through
     * byOrdinal.
     */
    public static PactType getSelectedPact(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        if (tag != null && tag.m_128441_(NBT_PACT)) {
            return PactType.byOrdinal(tag.m_128451_(NBT_PACT));
        }
        return PactType.VIGOR;
    }

    /**
     * The only caller is the server-side sneak branch of m_7203_.
     */
    private static void setSelectedPact(ItemStack stack, PactType pact) {
        stack.m_41784_().m_128405_(NBT_PACT, pact.ordinal());
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // Sneak-use cycles the selected pact on the server; plain use opens the recipe screen on the client
        if (player.m_6144_()) {
            // Only the server branch changes the stack, so one sneak-use moves the selection one
            // step, for example from VIGOR to SWIFTNESS.
            if (!level.f_46443_) {
                PactType current = getSelectedPact(stack);
                PactType next = current.next();
                setSelectedPact(stack, next);
                // The inner component carries the pact's own color, which the outer GRAY style
                // does not override, so only the surrounding text is gray.
                player.m_5661_(Component.m_237110_("message.dranotra.pact_selected",
                        Component.m_237115_(next.getTranslationKey()).m_130940_(next.getColor()))
                        .m_130940_(ChatFormatting.GRAY), true);
                // Volume 0.4 and pitch 0.6 make the whisper quiet and lower than normal pitch.
                level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                        ModSounds.WHISPER.get(), SoundSource.PLAYERS, 0.4F, 0.6F);
            }
        } else if (level.f_46443_) {
            // The screen opens only on the client side, and a sneak-use never reaches this branch.
            GrimoireRecipesScreen.open();
        }
        // Both branches build the same holder from level.m_5776_(), so the result depends only on
        // the side, not on whether the player sneaked.
        return InteractionResultHolder.m_19092_(stack, level.m_5776_());
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        // Every line reads the currently stored pact, so the tooltip follows each selection
        // change.
        PactType current = getSelectedPact(stack);
        tooltip.add(Component.m_237115_("tooltip.dranotra.veil_grimoire.line1").m_130940_(ChatFormatting.GRAY));
        tooltip.add(Component.m_237115_("tooltip.dranotra.veil_grimoire.line2").m_130940_(ChatFormatting.DARK_PURPLE));
        tooltip.add(Component.m_237110_("tooltip.dranotra.veil_grimoire.selected",
                Component.m_237115_(current.getTranslationKey()).m_130940_(current.getColor())));
        // The temporary line shows the derived getTempCorruptionCost, for example 12 for VIGOR,
        // while the infinite line below shows the full getCorruptionCost of 22.
        tooltip.add(Component.m_237110_("tooltip.dranotra.veil_grimoire.temp_cost",
                current.getTempReagentCount(), current.getReagent().m_41466_(), current.getTempCorruptionCost())
                .m_130940_(ChatFormatting.AQUA));
        tooltip.add(Component.m_237110_("tooltip.dranotra.veil_grimoire.infinite_cost",
                current.getInfiniteReagentCount(), current.getReagent().m_41466_(),
                current.getInfiniteCatalystCount(), current.getInfiniteKillsRequired(),
                current.getCorruptionCost()).m_130940_(ChatFormatting.DARK_PURPLE));
        tooltip.add(Component.m_237110_("tooltip.dranotra.veil_grimoire.requires",
                current.getRequiredCorruption()).m_130940_(ChatFormatting.DARK_GRAY));
        // The super call comes last, so any base tooltip lines appear after the pact lines.
        super.m_7373_(stack, level, tooltip, flag);
    }

    /**
     * Returns true for every stack regardless of its NBT, the same as ReaperScytheItem.
     */
    @Override
    public boolean m_5812_(ItemStack stack) {
        return true;
    }
}
