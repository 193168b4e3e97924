package com.dranotra.world;

import com.dranotra.sound.ModSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.Heightmap;

/**
 * Handles player transport between the Overworld and the Veil dimension.
 */
public final class VeilTeleporter {

    private VeilTeleporter() {}

    /**
     * Teleport a player from the Overworld into the Veil dimension.
     * Places them on a small platform above column (8, 8).
     */
    public static void sendToVeil(ServerPlayer player) {
        MinecraftServer server = player.m_20194_();
        // Both early returns leave the player where they are, with no platform, teleport or sound.
        if (server == null) return;

        ServerLevel veil = server.m_129880_(ModDimensions.VEIL_LEVEL);
        if (veil == null) return;

        BlockPos columnPos = new BlockPos(8, 0, 8);
        // Surface height, but never lower than 40 above the level's minimum build height
        BlockPos surface = veil.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, columnPos);
        // Example: minimum build height 0 and an empty column gives max(0, 40) = 40.
        int spawnY = Math.max(surface.m_123342_(), veil.m_141937_() + 40);
        BlockPos spawnPos = new BlockPos(8, spawnY, 8);

        // Carve a small platform so they don't fall into the void immediately
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                veil.m_46597_(spawnPos.m_7918_(dx, -1, dz),
                    Blocks.f_50723_.m_49966_());   // crying obsidian
                veil.m_46597_(spawnPos.m_7918_(dx, 0, dz),
                    Blocks.f_50016_.m_49966_());   // air
                veil.m_46597_(spawnPos.m_7918_(dx, 1, dz),
                    Blocks.f_50016_.m_49966_());   // air
            }
        }

        // The platform is set before the move so the player arrives onto it.
        player.m_8999_(veil,
            spawnPos.m_123341_() + 0.5, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5,
            player.m_146908_(), player.m_146909_());

        // Ambient sound for arrival
        veil.m_5594_(null, spawnPos, ModSounds.VEIL_PULL.get(),
            SoundSource.PLAYERS, 1.2f, 1.0f);
    }

    /**
     * Teleport a player back from the Veil to the Overworld.
     * Puts them on the surface at their current X,Z.
     */
    public static void sendToOverworld(ServerPlayer player) {
        MinecraftServer server = player.m_20194_();
        if (server == null) return;

        ServerLevel overworld = server.m_129880_(Level.f_46428_);
        if (overworld == null) return;

        // Use the player's current X,Z with a surface heightmap lookup
        BlockPos xzPos = new BlockPos((int) player.m_20185_(), 0, (int) player.m_20189_());
        BlockPos topPos = overworld.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, xzPos);

        // No platform is built here; the player is placed one block above topPos on whatever the
        // column holds.
        player.m_8999_(overworld,
            topPos.m_123341_() + 0.5, topPos.m_123342_() + 1, topPos.m_123343_() + 0.5,
            player.m_146908_(), player.m_146909_());

        // Sound at destination
        overworld.m_5594_(null, topPos, ModSounds.VEIL_PULL.get(),
            SoundSource.PLAYERS, 1.0f, 1.3f);
    }
}
