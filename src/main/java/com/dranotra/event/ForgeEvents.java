/*
 * Forge-bus handlers that drive a per-player corruption value kept in a capability. They attach
 * the capability to players, and each tick they decay it and apply tier effects. They spawn
 * stalkers and heralds near the player and move the player into or out of the Veil dimension by
 * threshold. They also build rubble ruins inside the Veil, count kills of the mod's creatures and
 * carry the value across respawn. Periodic work is gated on level game time modulo a period, so
 * each action fires on exact tick multiples and not on per-player counters.
 */
package com.dranotra.event;

import com.dranotra.block.ModBlocks;
import com.dranotra.capability.CorruptionCapability;
import com.dranotra.capability.CorruptionCapabilityProvider;
import com.dranotra.capability.ICorruptionCapability;
import com.dranotra.entity.CorruptedWretchEntity;
import com.dranotra.entity.HollowStalkerEntity;
import com.dranotra.entity.ModEntities;
import com.dranotra.entity.ShadowThrallEntity;
import com.dranotra.entity.VeilHeraldEntity;
import com.dranotra.entity.VoidEntity;
import com.dranotra.sound.ModSounds;
import com.dranotra.world.ModDimensions;
import com.dranotra.world.VeilTeleporter;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "dranotra", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ForgeEvents {

    /**
     * One key serves both as the duplicate check and as the attach key, so the two can never
     * disagree.
     */
    private static final ResourceLocation CORRUPTION_ID =
            new ResourceLocation("dranotra", "corruption");

    /**
     * Outside the Veil, one point decays every 100 ticks; inside, the period drops to 40. Stalker
     * checks happen every 200 ticks.
     */
    private static final int DECAY_INTERVAL   = 100;
    private static final int DECAY_AMOUNT     = 1;
    private static final int STALKER_CHECK_INTERVAL = 200;

    @SubscribeEvent
    public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
        if (event.getObject() instanceof Player) {
            // Skipping an already present key avoids adding a second provider under the same id
            // for one entity.
            if (!event.getCapabilities().containsKey(CORRUPTION_ID)) {
                CorruptionCapabilityProvider provider = new CorruptionCapabilityProvider();
                event.addCapability(CORRUPTION_ID, provider);
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Work runs only in the END phase, and ticks whose level has the f_46443_ flag set are
        // skipped. This keeps the modulo checks below from firing twice in one tick.
        if (event.phase != TickEvent.Phase.END) return;
        if (event.player.m_9236_().f_46443_) return;

        Player player = event.player;

        boolean inVeil = player.m_9236_().m_46472_()
                == ModDimensions.VEIL_LEVEL;

        player.getCapability(CorruptionCapability.CORRUPTION).ifPresent(cap -> {
            long gameTime = player.m_9236_().m_46467_();

            // Corruption decay (faster inside Veil)
            int decayInterval = inVeil ? 40 : DECAY_INTERVAL;
            // Example: outside the Veil at game time 300, 300 % 100 == 0, so corruption drops by
            // 1. Inside the Veil it drops every 40 ticks, 2.5 times faster. The > 0 guard keeps
            // decay from pushing the value below zero.
            if (gameTime % decayInterval == 0 && cap.getCorruption() > 0) {
                cap.addCorruption(-DECAY_AMOUNT);
            }

            // Read after decay, so every threshold below sees the decayed value.
            int corruption = cap.getCorruption();

            // Tier effects
            if (cap.isCorrupted()) {
                // The first effect is reapplied every 40 ticks but lasts 120, so it stays on
                // continuously. The second comes every 160 ticks for 40, so it is active a quarter
                // of the time. The three false flags mark each effect as not ambient, with
                // particles and icon hidden.
                if (gameTime % 40 == 0) {
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 120, 0, false, false, false));
                }
                if (gameTime % 160 == 0) {
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 40, 0, false, false, false));
                }
                // Random whispers
                if (gameTime % 120 == 0 && player.m_217043_().m_188501_() < 0.5f) {
                    player.m_9236_().m_6263_(null,
                            player.m_20185_(), player.m_20186_(), player.m_20189_(),
                            ModSounds.WHISPER.get(), SoundSource.AMBIENT, 0.6f,
                            0.8f + player.m_217043_().m_188501_() * 0.4f);
                }
            }

            // Stalker spawning
            if (cap.isStalkerActive() && gameTime % STALKER_CHECK_INTERVAL == 0) {
                // trySpawnStalker needs a ServerLevel for entity creation and heightmap queries.
                if (player.m_9236_() instanceof ServerLevel serverLevel) {
                    trySpawnStalker(serverLevel, player);
                }
            }

            // Portal to Veil — require max corruption
            if (!inVeil && corruption >= ICorruptionCapability.VEIL_PULL_THRESHOLD) {
                if (player instanceof ServerPlayer sp) {
                    player.m_5661_(Component.m_237115_("message.dranotra.veil_claims")
                                    .m_130940_(ChatFormatting.DARK_PURPLE),
                            false);
                    VeilTeleporter.sendToVeil(sp);
                }
            }

            // Inside the Veil
            if (inVeil) {
                // Only while the player is in the Veil: ambience every 120 ticks, a herald attempt
                // every 600, and a ruin attempt every 200 ticks that goes ahead half the time.
                if (player.m_9236_() instanceof ServerLevel veilLevel) {
                    if (gameTime % 120 == 0) {
                        player.m_9236_().m_6263_(null,
                                player.m_20185_(), player.m_20186_(), player.m_20189_(),
                                ModSounds.VEIL_AMBIENCE.get(), SoundSource.AMBIENT, 0.8f, 1.0f);
                    }

                    // VeilHerald: spawn in Veil dimension
                    if (gameTime % 600 == 0) {
                        trySpawnHerald(veilLevel, player);
                    }
                    // Ruin generation: every 200 ticks attempt to procedurally place ruined structures
                    if (gameTime % 200 == 0) {
                        if (veilLevel.f_46441_.m_188501_() < 0.5f) {
                            tryGenerateRuin(veilLevel, player);
                        }
                    }

                    // Together with the faster decay inside the Veil, this release check means a
                    // player eventually returns to the overworld without lowering corruption any
                    // other way.
                    if (corruption <= ICorruptionCapability.VEIL_RELEASE_THRESHOLD && player instanceof ServerPlayer sp) {
                        player.m_5661_(Component.m_237115_("message.dranotra.veil_releases")
                                        .m_130940_(ChatFormatting.GRAY),
                                false);
                        VeilTeleporter.sendToOverworld(sp);
                    }
                }
            }
        });
    }

    /**
     * Gives up if any HollowStalkerEntity is inside the player's box grown by 40 blocks. Otherwise
     * it picks a random angle and a distance of 12 to 20 blocks. Example: angle 0 and distance 15
     * give x + 15, z + 0.
     */
    private static void trySpawnStalker(ServerLevel level, Player player) {
        // Only 1 stalker near the player at a time
        boolean alreadyPresent = !level.m_45976_(
                HollowStalkerEntity.class,
                player.m_20191_().m_82400_(40.0)).isEmpty();
        if (alreadyPresent) return;

        double angle = level.f_46441_.m_188500_() * Math.PI * 2.0;
        double dist  = 12.0 + level.f_46441_.m_188500_() * 8.0;
        double x     = player.m_20185_() + Math.cos(angle) * dist;
        double z     = player.m_20189_() + Math.sin(angle) * dist;

        BlockPos base = BlockPos.m_274561_(x, player.m_20186_(), z);
        // The Y comes from the heightmap at that column, not from the player's Y, so the stalker
        // lands on the surface.
        BlockPos spawnPos = level.m_5452_(
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                base);

        HollowStalkerEntity stalker = ModEntities.HOLLOW_STALKER.get().m_20615_(level);
        // Entity creation can return null, and then nothing is spawned.
        if (stalker == null) return;
        // Centred in the block with +0.5, and its yaw is the spawn angle in degrees.
        stalker.m_7678_(spawnPos.m_123341_() + 0.5, spawnPos.m_123342_(),
                spawnPos.m_123343_() + 0.5, (float) Math.toDegrees(angle), 0f);
        stalker.m_6518_(level, level.m_6436_(spawnPos),
                MobSpawnType.EVENT, null, null);
        stalker.m_6710_(player);
        level.m_7967_(stalker);

        // The sound plays at the player's position, not at the stalker's, so the player hears it
        // however far away the stalker stands.
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                ModSounds.STALKER_APPEAR.get(), SoundSource.HOSTILE, 1.0f, 1.0f);
    }

    /**
     * Follows the same pattern as trySpawnStalker, with a 60-block presence box, a 16 to 26 block
     * distance, a louder sound and a chat warning.
     */
    private static void trySpawnHerald(ServerLevel level, Player player) {
        boolean alreadyPresent = !level.m_45976_(
                VeilHeraldEntity.class,
                player.m_20191_().m_82400_(60.0)).isEmpty();
        if (alreadyPresent) return;

        double angle = level.f_46441_.m_188500_() * Math.PI * 2.0;
        double dist  = 16.0 + level.f_46441_.m_188500_() * 10.0;
        double x     = player.m_20185_() + Math.cos(angle) * dist;
        double z     = player.m_20189_() + Math.sin(angle) * dist;

        BlockPos base = BlockPos.m_274561_(x, player.m_20186_(), z);
        BlockPos spawnPos = level.m_5452_(
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                base);

        var herald = ModEntities.VEIL_HERALD.get().m_20615_(level);
        if (herald == null) return;
        herald.m_7678_(spawnPos.m_123341_() + 0.5, spawnPos.m_123342_(),
                spawnPos.m_123343_() + 0.5, (float) Math.toDegrees(angle), 0f);
        herald.m_6518_(level, level.m_6436_(spawnPos),
                MobSpawnType.EVENT, null, null);
        herald.m_6710_(player);
        level.m_7967_(herald);

        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                ModSounds.HERALD_SCREAM.get(), SoundSource.HOSTILE, 1.5f, 1.0f);
        player.m_5661_(Component.m_237115_("message.dranotra.herald_approaches")
                        .m_130940_(ChatFormatting.DARK_PURPLE),
                false);
    }

    // Simple procedural ruin generator: picks a random nearby XZ and places
    // a small rubble pile using cracked/corrupted bricks and pillars.
    private static void tryGenerateRuin(ServerLevel level, Player player) {
        // Targets a point 24 to 48 blocks away. The int casts truncate toward zero.
        double angle = level.f_46441_.m_188500_() * Math.PI * 2.0;
        double dist  = 24.0 + level.f_46441_.m_188500_() * 24.0;
        int px = (int) (player.m_20185_() + Math.cos(angle) * dist);
        int pz = (int) (player.m_20189_() + Math.sin(angle) * dist);

        // Find surface Y near the location
        BlockPos base = level.m_5452_(
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                new BlockPos(px, 0, pz));

        // Don't place on unsolid ground
        BlockPos below = base.m_7495_();
        // Aborts unless the block under the surface passes m_60804_, and also when the surface
        // block is already a Veil brick, so one ruin is not stacked on another.
        if (!level.m_8055_(below).m_60804_(level, below)) return;
        if (level.m_8055_(base).m_60713_(ModBlocks.VEIL_BRICKS.get()) ||
                level.m_8055_(base).m_60713_(ModBlocks.CRACKED_VEIL_BRICKS.get())) return;

        BlockState brick = ModBlocks.VEIL_BRICKS.get().m_49966_();
        BlockState cracked = ModBlocks.CRACKED_VEIL_BRICKS.get().m_49966_();
        BlockState pillar = ModBlocks.CORRUPTED_PILLAR.get().m_49966_();

        // The floor replaces the ground layer at dy = -1. Each of the (2r+1)^2 cells is skipped
        // 35% of the time; for r = 3 that is 49 cells, about 32 placed, half of them cracked. Flag
        // 3 is the usual update-and-notify combination.
        int radius = 3 + level.f_46441_.m_188503_(2); // 3..4
        // Floor pad
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dz = -radius; dz <= radius; dz++) {
                if (level.f_46441_.m_188501_() < 0.35f) continue;
                BlockPos p = base.m_7918_(dx, -1, dz);
                level.m_7731_(p, level.f_46441_.m_188501_() < 0.5f ? cracked : brick, 3);
            }
        }
        // Walls ring (partial)
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dz = -radius; dz <= radius; dz++) {
                // Only cells on the square's border count, 24 cells when r = 3. Each gets a height
                // of 0 to 2, and each of its blocks is placed 60% of the time, cracked 60% of the
                // time.
                boolean edge = Math.abs(dx) == radius || Math.abs(dz) == radius;
                if (!edge) continue;
                int h = level.f_46441_.m_188503_(3); // 0..2 as wall height
                for (int dy = 0; dy < h; dy++) {
                    if (level.f_46441_.m_188501_() < 0.4f) continue;
                    level.m_7731_(base.m_7918_(dx, dy, dz), level.f_46441_.m_188501_() < 0.6f ? cracked : brick, 3);
                }
            }
        }
        // Pillars at random corners
        int[][] corners = {{-radius, -radius}, {radius, radius}, {-radius, radius}, {radius, -radius}};
        // Each corner gets a pillar with 50% chance, 2 to 5 blocks tall. Pillars are placed after
        // the walls, so they overwrite wall blocks at the corners.
        for (int[] c : corners) {
            if (!(level.f_46441_.m_188501_() < 0.5f)) continue;
            int ph = 2 + level.f_46441_.m_188503_(4);
            for (int dy = 0; dy < ph; dy++) {
                level.m_7731_(base.m_7918_(c[0], dy, c[1]), pillar, 3);
            }
        }

        // a subtle ambient particle pulse
        level.m_8767_(ParticleTypes.f_123755_, base.m_123341_()+0.5, base.m_123342_()+1.0, base.m_123343_()+0.5, 20, radius, 1.0, radius, 0.01);
    }

    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        // Only the five mod creature types count. A kill is credited only when the source's
        // m_7639_ is a ServerPlayer, so kills with no player as that entity add nothing.
        if (event.getEntity().m_9236_().f_46443_) return;
        if (!(event.getEntity() instanceof HollowStalkerEntity
                || event.getEntity() instanceof VeilHeraldEntity
                || event.getEntity() instanceof ShadowThrallEntity
                || event.getEntity() instanceof VoidEntity
                || event.getEntity() instanceof CorruptedWretchEntity)) return;

        DamageSource src = event.getSource();
        if (src.m_7639_() instanceof ServerPlayer sp) {
            sp.getCapability(CorruptionCapability.CORRUPTION).ifPresent(cap ->
                    cap.addVeilKills(1));
        }
    }

    @SubscribeEvent
    public static void onPlayerClone(PlayerEvent.Clone event) {
        Player original = event.getOriginal();
        Player clone = event.getEntity();

        // The original's capabilities must be revived before they can be read, and they are
        // invalidated again after copying.
        original.reviveCaps();

        original.getCapability(CorruptionCapability.CORRUPTION).ifPresent(oldCap -> {
            clone.getCapability(CorruptionCapability.CORRUPTION).ifPresent(newCap -> {
                if (event.isWasDeath()) {
                    // Death halves corruption by integer division, so 7 becomes 3, while the kill
                    // count is kept. Non-death clones copy everything through copyFrom.
                    newCap.setCorruption(oldCap.getCorruption() / 2);
                    newCap.setVeilKills(oldCap.getVeilKills());
                } else {
                    newCap.copyFrom(oldCap);
                }
            });
        });

        original.invalidateCaps();
    }
}
