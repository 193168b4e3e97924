/*
 * Sets up each test's game. The mod is loaded, a new server is made, and a player joins its
 * overworld three blocks from the altar position. Tests then build the altar structure,
 * right-click it, make stacks, read the corruption capability and chat messages, and advance time
 * with tick, which runs server ticks one at a time.
 */
package com.dranotra;

import java.util.List;

import com.dranotra.block.ModBlocks;
import com.dranotra.block.entity.VeilAltarBlockEntity;
import com.dranotra.capability.CorruptionCapability;
import com.dranotra.capability.ICorruptionCapability;
import com.dranotra.item.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.fml.ModLoader;

/** A loaded mod, a fresh server and a player in the overworld beside where the altar goes. */
class TestWorld {
    /**
     * The player joins at (0.5, 65, 3.5), outside the 5x5 base, which spans x and z from -2 to 2
     * around this block.
     */
    static final BlockPos ALTAR = new BlockPos(0, 65, 0);
    final MinecraftServer server;
    final ServerLevel level;
    final ServerPlayer player;

    TestWorld() {
        // Runs before the server is made, once for every TestWorld.
        ModLoader.load();
        server = new MinecraftServer();
        level = server.m_129783_();
        player = server.join(level, 0.5, 65, 3.5);
    }

    /** The altar on its full structure: 5x5 base, iron pillars at the corners, lightning rods on top. */
    VeilAltarBlockEntity buildAltar() {
        // Placing the altar block is what creates the block entity returned at the end.
        level.m_46597_(ALTAR, ModBlocks.VEIL_ALTAR.get().m_49966_());
        for (int x = -2; x <= 2; x++) {
            // 25 bricks in the layer below the altar, at y 64.
            for (int z = -2; z <= 2; z++) level.m_46597_(ALTAR.m_7918_(x, -1, z), ModBlocks.VEIL_BRICKS.get().m_49966_());
        }
        for (int[] c : new int[][]{{2, 2}, {2, -2}, {-2, 2}, {-2, -2}}) {
            // Each corner pillar starts at y 64, replacing that corner's brick, and rises to y 67;
            // the rod goes at y 68.
            for (int y = -1; y <= 2; y++) level.m_46597_(ALTAR.m_7918_(c[0], y, c[1]), Blocks.f_50075_.m_49966_());
            level.m_46597_(ALTAR.m_7918_(c[0], 3, c[1]), Blocks.f_152587_.m_49966_());
        }
        return (VeilAltarBlockEntity) level.m_7702_(ALTAR);
    }

    InteractionResult useAltar(Player user) {
        // A main-hand use on the altar's top face, as a right-click would make, returning the
        // block's result.
        return level.m_8055_(ALTAR).m_60664_(level, user, InteractionHand.MAIN_HAND, new BlockHitResult(ALTAR.m_252807_(), Direction.UP, ALTAR, false));
    }

    static ItemStack stack(Item item, int count) { return new ItemStack(item, count); }

    static ItemStack grimoire() { return new ItemStack(ModItems.VEIL_GRIMOIRE.get()); }

    static ICorruptionCapability corruption(Player player) {
        // Gives null when the player has no corruption capability.
        return player.getCapability(CorruptionCapability.CORRUPTION).orElse(null);
    }

    static List<String> messages(Player player) {
        return player.messages.stream().map(m -> m.text().getString()).toList();
    }

    void tick(int ticks) {
        // Zero or a negative count runs no ticks.
        for (int i = 0; i < ticks; i++) server.tick();
    }
}
