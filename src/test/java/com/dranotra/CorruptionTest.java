/*
 * Tests the player's corruption capability: values set through ICorruptionCapability are clamped
 * and saved, and TestWorld.tick drives the effects that depend on the current level. Higher levels
 * bring stronger effects, from status effects and whispers at 70, to a Hollow Stalker at 85, to a
 * pull into the Veil level at 100, where a herald and ruins appear until corruption falls to 40
 * and the player is released. Player kills and respawn cloning are checked on the same counters.
 * Each test gets its own TestWorld, the Veil level from its server and the player's capability.
 */
package com.dranotra;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.dranotra.block.ModBlocks;
import com.dranotra.capability.CorruptionCapability;
import com.dranotra.capability.ICorruptionCapability;
import com.dranotra.entity.HollowStalkerEntity;
import com.dranotra.entity.ModEntities;
import com.dranotra.entity.VeilHeraldEntity;
import com.dranotra.sound.ModSounds;
import com.dranotra.world.ModDimensions;
import com.dranotra.world.VeilTeleporter;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;

import org.junit.jupiter.api.Test;

/** The corruption capability, the player tick, the Veil and back, kills and respawn. */
class CorruptionTest {
    private final TestWorld world = new TestWorld();
    private final ServerLevel veil = world.server.m_129880_(ModDimensions.VEIL_LEVEL);
    /**
     * The capability belongs to world.player only; after a respawn the old player no longer has
     * it, so the new player's must be fetched again through TestWorld.corruption.
     */
    private final ICorruptionCapability corruption = TestWorld.corruption(world.player);

    /**
     * Uses only x and z, so the height a mob spawns at doesn't affect the range checks.
     */
    private double horizontalDistance(LivingEntity mob) {
        return Math.hypot(mob.m_20185_() - world.player.m_20185_(), mob.m_20189_() - world.player.m_20189_());
    }

    /**
     * Counts whispers recorded in the overworld level only, not in the Veil.
     */
    private long whispers() {
        return world.level.sounds.stream().filter(s -> s == ModSounds.WHISPER.get()).count();
    }

    @Test
    void onlyPlayersCarryAClampedCounterSavedAsNbt() {
        // A mod mob has no corruption capability; only players carry it.
        LivingEntity wretch = ModEntities.CORRUPTED_WRETCH.get().m_20615_(world.level);
        assertFalse(wretch.getCapability(CorruptionCapability.CORRUPTION).isPresent());
        // Corruption is clamped to 0 to 100: 150 stores 100, and adding -130 to 100 gives -30,
        // stored as 0. Veil kills stop at 0 from below, so -4 from 0 stays 0.
        corruption.setCorruption(150);
        assertEquals(100, corruption.getCorruption());
        corruption.addCorruption(-130);
        assertEquals(0, corruption.getCorruption());
        corruption.setCorruption(37);
        corruption.addVeilKills(-4);
        assertEquals(0, corruption.getVeilKills());
        corruption.setVeilKills(6);

        // A new player loading world.player's saved tag gets back both counters, 37 and 6.
        ServerPlayer loaded = new ServerPlayer(world.level);
        loaded.m_20258_(world.player.m_20240_(new CompoundTag()));
        assertEquals(37, TestWorld.corruption(loaded).getCorruption());
        assertEquals(6, TestWorld.corruption(loaded).getVeilKills());
    }

    @Test
    void corruptionDecaysEveryHundredTicksAndFasterInTheVeil() {
        corruption.setCorruption(10);
        // In the overworld one point decays per 100 ticks: after 99 ticks 10 is unchanged, and
        // after 200 in all it is 8. In the Veil, after m_8999_, 40 ticks are enough to take 50 to
        // 49.
        world.tick(99);
        assertEquals(10, corruption.getCorruption());
        world.tick(101);
        assertEquals(8, corruption.getCorruption());
        world.player.m_8999_(veil, 0.5, 4, 0.5, 0, 0);
        corruption.setCorruption(50);
        world.tick(40);
        assertEquals(49, corruption.getCorruption());
    }

    @Test
    void fromSixtyNauseaBlindnessAndWhispers() {
        // At 59 neither f_19604_ nor a whisper comes within 160 ticks, so these effects start only
        // from 60.
        corruption.setCorruption(59);
        world.tick(160);
        assertFalse(world.player.m_21023_(MobEffects.f_19604_));
        assertEquals(0, whispers());

        corruption.setCorruption(70);
        world.player.m_217043_().m_188584_(7);
        world.tick(40);
        // At 70, within 40 ticks f_19604_ is applied with m_19557_ 120 and f_19610_ is still
        // absent; 120 ticks later f_19610_ reads 40. Whispers over the next 1040 ticks must number
        // more than none and fewer than 10.
        assertEquals(120, world.player.m_21124_(MobEffects.f_19604_).m_19557_());
        assertNull(world.player.m_21124_(MobEffects.f_19610_));
        world.tick(120);
        assertEquals(40, world.player.m_21124_(MobEffects.f_19610_).m_19557_());
        world.tick(1040);
        assertTrue(whispers() > 0 && whispers() < 10, "whispers " + whispers());
    }

    @Test
    void fromEightyOneStalkerAppearsNearbyTargetingThePlayer() {
        world.player.m_6027_(0.5, -64, 0.5);
        corruption.setCorruption(85);
        // At 85, within 200 ticks exactly one stalker appears 11.5 to 21 blocks away horizontally,
        // targeting the player, with the appear sound; 200 more ticks add no second one.
        world.tick(200);
        List<HollowStalkerEntity> stalkers = world.level.m_45976_(HollowStalkerEntity.class, new AABB(-50, -70, -50, 50, 70, 50));
        assertEquals(1, stalkers.size());
        assertTrue(horizontalDistance(stalkers.get(0)) >= 11.5 && horizontalDistance(stalkers.get(0)) <= 21);
        assertSame(world.player, stalkers.get(0).m_5448_());
        assertTrue(world.level.sounds.contains(ModSounds.STALKER_APPEAR.get()));
        world.tick(200);
        assertEquals(1, world.level.m_45976_(HollowStalkerEntity.class, new AABB(-50, -70, -50, 50, 70, 50)).size());
    }

    @Test
    void atHundredTheVeilClaimsThePlayerOntoAPlatform() {
        // At 100 a single tick moves the player to the Veil at 8.5, 40, 8.5 with a message and the
        // pull sound, standing on a 3 by 3 of f_50723_ at y 39 with y 41 clear above. The 40th
        // tick there takes 100 to 99, the Veil's decay rate.
        corruption.setCorruption(100);
        world.tick(1);
        assertEquals("The Veil claims you...", TestWorld.messages(world.player).get(0));
        assertSame(veil, world.player.m_9236_());
        assertEquals(List.of(8.5, 40.0, 8.5), List.of(world.player.m_20185_(), world.player.m_20186_(), world.player.m_20189_()));
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                assertTrue(veil.m_8055_(new BlockPos(8 + dx, 39, 8 + dz)).m_60713_(Blocks.f_50723_));
                assertTrue(veil.m_8055_(new BlockPos(8 + dx, 41, 8 + dz)).m_60795_());
            }
        }
        assertTrue(veil.sounds.contains(ModSounds.VEIL_PULL.get()));
        world.tick(39);
        assertEquals(99, corruption.getCorruption());
    }

    @Test
    void inTheVeilHeraldsRuinsAndReleaseAtForty() {
        // sendToVeil is called directly, then the player is moved to 8.5, 4, 8.5 in the Veil with
        // corruption 90.
        VeilTeleporter.sendToVeil(world.player);
        world.player.m_6027_(8.5, 4, 8.5);
        corruption.setCorruption(90);
        veil.f_46441_.m_188584_(3);
        // Within 600 ticks exactly one herald appears 15.5 to 27 blocks away horizontally,
        // announced by a message, its scream and the Veil ambience; a further 600 ticks add no
        // second one.
        world.tick(600);
        List<VeilHeraldEntity> heralds = veil.m_45976_(VeilHeraldEntity.class, new AABB(-60, -10, -60, 80, 20, 80));
        assertEquals(1, heralds.size());
        assertTrue(horizontalDistance(heralds.get(0)) >= 15.5 && horizontalDistance(heralds.get(0)) <= 27);
        assertTrue(TestWorld.messages(world.player).contains("The Veil Herald approaches!"));
        assertTrue(veil.sounds.containsAll(List.of(ModSounds.HERALD_SCREAM.get(), ModSounds.VEIL_AMBIENCE.get())));
        world.tick(600);
        assertEquals(1, veil.m_45976_(VeilHeraldEntity.class, new AABB(-60, -10, -60, 80, 20, 80)).size());

        // Counts any of the three mod brick blocks over x and z from -45 to 60 and y 3 to 9; one
        // is enough to show ruins were placed.
        int ruinBlocks = 0;
        for (int x = -45; x <= 60; x++) {
            for (int z = -45; z <= 60; z++) {
                for (int y = 3; y <= 9; y++) {
                    var block = veil.m_8055_(new BlockPos(x, y, z)).m_60734_();
                    if (block == ModBlocks.VEIL_BRICKS.get() || block == ModBlocks.CRACKED_VEIL_BRICKS.get() || block == ModBlocks.CORRUPTED_PILLAR.get()) ruinBlocks++;
                }
            }
        }
        assertTrue(ruinBlocks > 0);

        // 41 decays to 40 within 40 Veil ticks, which releases the player back to the overworld at
        // y -63 with a final message.
        corruption.setCorruption(41);
        world.tick(40);
        assertEquals("The Veil releases you.", TestWorld.messages(world.player).get(TestWorld.messages(world.player).size() - 1));
        assertSame(world.level, world.player.m_9236_());
        assertEquals(-63.0, world.player.m_20186_());
    }

    @Test
    void onlyModMobsKilledByAPlayerCountAsVeilKills() {
        // Each of the five mod mob types, set to 1 health and attacked by the player through
        // m_5706_, dies and adds one veil kill.
        for (EntityType<? extends LivingEntity> type : List.of(ModEntities.HOLLOW_STALKER.get(), ModEntities.VEIL_HERALD.get(),
                ModEntities.SHADOW_THRALL.get(), ModEntities.VOID.get(), ModEntities.CORRUPTED_WRETCH.get())) {
            LivingEntity mob = type.m_20615_(world.level);
            world.level.m_7967_(mob);
            mob.m_21153_(1);
            world.player.m_5706_(mob);
            assertFalse(mob.m_6084_());
        }
        assertEquals(5, corruption.getVeilKills());

        // A void hit by a source tied to a wretch, and another player killed by this player, add
        // nothing, so the count stays 5.
        LivingEntity byMob = ModEntities.VOID.get().m_20615_(world.level);
        byMob.m_21153_(1);
        byMob.m_6469_(byMob.m_269291_().m_269333_(ModEntities.CORRUPTED_WRETCH.get().m_20615_(world.level)), 5);
        ServerPlayer other = world.server.join(world.level, 2, 65, 2);
        other.m_21153_(1);
        world.player.m_5706_(other);
        assertEquals(5, corruption.getVeilKills());
    }

    @Test
    void respawnHalvesCorruptionAndKeepsKillsOtherClonesCopyBoth() {
        // A respawn with false halves corruption, rounding down from 85 to 42, keeps the 3 kills
        // and leaves the old player without the capability. With true both values copy unchanged,
        // so 33 stays 33.
        corruption.setCorruption(85);
        corruption.setVeilKills(3);
        ServerPlayer respawned = world.server.respawn(world.player, false);
        assertEquals(42, TestWorld.corruption(respawned).getCorruption());
        assertEquals(3, TestWorld.corruption(respawned).getVeilKills());
        assertFalse(world.player.getCapability(CorruptionCapability.CORRUPTION).isPresent());

        TestWorld.corruption(respawned).setCorruption(33);
        ServerPlayer returned = world.server.respawn(respawned, true);
        assertEquals(33, TestWorld.corruption(returned).getCorruption());
        assertEquals(3, TestWorld.corruption(returned).getVeilKills());
    }
}
