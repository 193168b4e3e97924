/*
 * Implements the altar block, which has a fixed three-part shape and a VeilAltarBlockEntity at its
 * position. Using the block checks the surrounding structure, then whether the player carries the
 * Veil Grimoire, and only then activates the block entity and opens its screen. The first
 * activation also strikes lightning on the four rod positions. getStructureIssue, corners and
 * rodPos share the geometry set by the two pillar constants, and breaking the block drops the
 * block entity's contents.
 */
package com.dranotra.block;

import com.dranotra.block.entity.VeilAltarBlockEntity;
import com.dranotra.item.ModItems;
import com.dranotra.sound.ModSounds;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.network.NetworkHooks;

public class VeilAltarBlock extends Block implements EntityBlock {

    /**
     * Three boxes stacked along y (0–3, 3–11, 11–14), with the middle one narrower (3–13 versus
     * 1–15). The same union is returned for every state and context.
     */
    private static final VoxelShape SHAPE = Shapes.m_83124_(
            Block.m_49796_(1, 0, 1, 15, 3, 15),
            Block.m_49796_(3, 3, 3, 13, 11, 13),
            Block.m_49796_(1, 11, 1, 15, 14, 15)
    );

    /**
     * With height 4, the pillars span altar y-1 to y+2 and the rod sits at y+3. Offset 2 puts the
     * pillars on the corners of the 5x5 base, so each pillar's bottom block must also pass the
     * base check.
     */
    private static final int PILLAR_HEIGHT = 4;
    private static final int PILLAR_OFFSET = 2;

    public VeilAltarBlock(Properties properties) {
        super(properties);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new VeilAltarBlockEntity(pos, state);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player,
                                  InteractionHand hand, BlockHitResult hit) {
        // The structure is checked first, so a player with the grimoire beside an unfinished build
        // gets the missing-part message. Both rejection branches return CONSUME, but they send the
        // message and sound only when f_46443_ is false.
        Component issue = getStructureIssue(level, pos);
        if (issue != null) {
            if (!level.f_46443_) {
                player.m_5661_(
                        issue.m_6881_().m_130940_(ChatFormatting.RED),
                        true
                );
                level.m_5594_(null, pos, ModSounds.WHISPER.get(), SoundSource.BLOCKS, 0.8f, 0.5f);
            }
            return InteractionResult.CONSUME;
        }

        // Must carry the Grimoire somewhere in the inventory to open the GUI
        if (!isCarryingGrimoire(player)) {
            if (!level.f_46443_) {
                player.m_5661_(
                        Component.m_237115_("message.dranotra.altar_needs_grimoire_carried")
                                .m_130940_(ChatFormatting.RED),
                        true
                );
                level.m_5594_(null, pos, ModSounds.WHISPER.get(), SoundSource.BLOCKS, 0.8f, 0.5f);
            }
            return InteractionResult.CONSUME;
        }

        // The code below needs a ServerPlayer and NetworkHooks.openScreen, so when f_46443_ is
        // true the method stops here with SUCCESS.
        if (level.f_46443_) return InteractionResult.SUCCESS;

        BlockEntity be = level.m_7702_(pos);
        if (be instanceof VeilAltarBlockEntity altar && player instanceof ServerPlayer serverPlayer) {
            // Activation is stored on the block entity, so lightning fires only on the first
            // successful opening. openScreen also sends pos along with the altar as the menu
            // provider.
            if (!altar.isActivated()) {
                altar.setActivated(true);
                strikeLightningOnPillars(level, pos);
            }
            NetworkHooks.openScreen(serverPlayer, altar, pos);
            level.m_5594_(null, pos, ModSounds.ALTAR_OPEN.get(), SoundSource.BLOCKS, 0.6f, 0.6f);
        }

        return InteractionResult.CONSUME;
    }

    /**
     * Checks the stacks from m_21205_ and m_21206_ first, then each stack in f_35974_, and returns
     * true on the first match.
     */
    private static boolean isCarryingGrimoire(Player player) {
        Item grimoire = ModItems.VEIL_GRIMOIRE.get();
        if (player.m_21205_().m_150930_(grimoire) || player.m_21206_().m_150930_(grimoire)) return true;
        for (ItemStack stack : player.m_150109_().f_35974_) {
            if (stack.m_150930_(grimoire)) return true;
        }
        return false;
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        // Contents drop only when the block is replaced by a different block, not when its state
        // changes. They are read before the super call, while the block entity can still be looked
        // up.
        if (!state.m_60713_(newState.m_60734_())) {
            BlockEntity be = level.m_7702_(pos);
            if (be instanceof VeilAltarBlockEntity altar) {
                Containers.m_19010_(level, pos, altar.getDroppableContents());
            }
        }
        super.m_6810_(state, level, pos, newState, isMoving);
    }

    /**
     * Checks for a full 5x5 base of solid blocks below the altar, a 4-tall pillar
     * on each corner and a rod on top of each pillar.
     * Returns {@code true} only when the full structure is present.
     */
    public static boolean isStructureComplete(Level level, BlockPos altar) {
        return getStructureIssue(level, altar) == null;
    }

    /**
     * Returns a message naming the first missing part of the structure, or {@code null} when it is complete.
     */
    @Nullable
    public static Component getStructureIssue(Level level, BlockPos altar) {
        // Checks run in this order: the base first, then each corner's pillar from bottom to top
        // followed by its rod, in corners() order. The first failure is returned with its
        // coordinates. For an altar at (0, 64, 0), the base covers x and z from -2 to 2 at y 63,
        // corner (2, 2) needs pillar blocks at y 63 to 66, and its rod goes at (2, 67, 2).
        BlockPos basePos = altar.m_7495_();
        for (int x = -2; x <= 2; x++) {
            for (int z = -2; z <= 2; z++) {
                BlockPos p = basePos.m_7918_(x, 0, z);
                if (!level.m_8055_(p).m_60804_(level, p)) {
                    return Component.m_237110_("message.dranotra.altar_missing_base", p.m_123341_(), p.m_123342_(), p.m_123343_());
                }
            }
        }

        for (int[] c : corners()) {
            for (int i = 0; i < PILLAR_HEIGHT; i++) {
                BlockPos p = altar.m_7918_(c[0], -1 + i, c[1]);
                if (!level.m_8055_(p).m_60713_(Blocks.f_50075_)) {
                    return Component.m_237110_("message.dranotra.altar_missing_pillar", p.m_123341_(), p.m_123342_(), p.m_123343_());
                }
            }
            BlockPos rod = rodPos(altar, c);
            if (!level.m_8055_(rod).m_60713_(Blocks.f_152587_)) {
                return Component.m_237110_("message.dranotra.altar_missing_rod", rod.m_123341_(), rod.m_123342_(), rod.m_123343_());
            }
        }
        return null;
    }

    /**
     * Builds a new array on each call, holding the (x, z) offsets in the order (+,+), (+,-),
     * (-,+), (-,-). This order decides which missing pillar is reported first.
     */
    private static int[][] corners() {
        return new int[][]{
                { PILLAR_OFFSET,  PILLAR_OFFSET},
                { PILLAR_OFFSET, -PILLAR_OFFSET},
                {-PILLAR_OFFSET,  PILLAR_OFFSET},
                {-PILLAR_OFFSET, -PILLAR_OFFSET},
        };
    }

    /**
     * Puts the rod at altar y + PILLAR_HEIGHT - 1, one block above the top pillar block.
     */
    private static BlockPos rodPos(BlockPos altar, int[] corner) {
        return altar.m_7918_(corner[0], PILLAR_HEIGHT - 1, corner[1]);
    }

    /**
     * Does nothing unless level is a ServerLevel, and it does not check whether the rods are
     * actually present. Each bolt is placed at the horizontal centre of its rod, one block up, so
     * rod (2, 67, 2) gives (2.5, 68.0, 2.5). If m_20615_ returns null, that corner is skipped.
     */
    public static void strikeLightningOnPillars(Level level, BlockPos altar) {
        if (!(level instanceof ServerLevel serverLevel)) return;
        for (int[] c : corners()) {
            BlockPos rod = rodPos(altar, c);
            LightningBolt bolt = EntityType.f_20465_.m_20615_(serverLevel);
            if (bolt != null) {
                bolt.m_6027_(rod.m_123341_() + 0.5, rod.m_123342_() + 1.0, rod.m_123343_() + 0.5);
                bolt.m_20874_(true);
                serverLevel.m_7967_(bolt);
            }
        }
    }

    @Override
    public boolean m_7278_(BlockState state) {
        return false;
    }
}
