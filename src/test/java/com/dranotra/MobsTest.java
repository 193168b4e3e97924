/*
 * Tests the five mod mobs in a TestWorld: spawn puts a mob in the overworld and world.tick runs it
 * together with the player, so goals, targeting, attacks and despawning happen as in play.
 * assertHitGives stands the player one block from a mob and checks the effect a hit leaves after
 * one tick, and most tests end with it. The herald's boss bar is read by reflection from its
 * bossEvent field; damage limits, immunities, thrall lifespans and spawn rules are checked through
 * calls on the entities and SpawnPlacements.
 */
package com.dranotra;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Set;

import com.dranotra.block.ModBlocks;
import com.dranotra.entity.HollowStalkerEntity;
import com.dranotra.entity.ModEntities;
import com.dranotra.entity.ShadowThrallEntity;
import com.dranotra.entity.VeilHeraldEntity;
import com.dranotra.world.ModDimensions;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;

import org.junit.jupiter.api.Test;

/** The five mobs, run by the server's tick, hurt, hitting, saved and spawned as the game does. */
class MobsTest {
    private final TestWorld world = new TestWorld();

    /**
     * The mob is moved to x, y, z before being added to the level, so it is already there on its
     * first tick.
     */
    private <T extends Mob> T spawn(EntityType<T> type, double x, double y, double z) {
        T mob = type.m_20615_(world.level);
        mob.m_6027_(x, y, z);
        world.level.m_7967_(mob);
        return mob;
    }

    /** With the player beside it, the mob's goals take the player as target and hit within one server tick. */
    private void assertHitGives(Mob mob, MobEffect effect, int duration) {
        // The player is put at the mob's x plus 1, same y and z, and the effect's m_19557_ after
        // one tick must equal the given duration.
        world.player.m_21219_();
        world.player.m_6027_(mob.m_20185_() + 1, mob.m_20186_(), mob.m_20189_());
        world.tick(1);
        assertEquals(duration, world.player.m_21124_(effect).m_19557_());
    }

    /**
     * Builds a source from only a type key under f_268580_ with no entities, so tests can name
     * types such as wither or lava as strings.
     */
    private static DamageSource damage(String type) {
        return new DamageSource(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation(type)), null, null);
    }

    @Test
    void stalkerFreezesInvisibleOnlyWhileWatched() {
        // With the player facing it, one tick marks the stalker observed, turns m_20145_ true and
        // zeroes the x motion set just before.
        world.player.m_7678_(0.5, 65, 0.5, 0, 0);
        HollowStalkerEntity stalker = spawn(ModEntities.HOLLOW_STALKER.get(), 0.5, 65, 12.5);
        stalker.m_20334_(0.3, 0, 0.3);
        world.tick(1);
        assertTrue(stalker.isObserved() && stalker.m_20145_());
        assertEquals(0.0, stalker.m_20184_().f_82479_);
        // At z 11.2, 1.3 blocks from the stalker and targeted, the watched stalker still gives no
        // f_19610_ in 21 ticks, so it doesn't attack while watched.
        world.player.m_6027_(0.5, 65, 11.2);
        stalker.m_6710_(world.player);
        world.tick(21);
        assertFalse(world.player.m_21023_(MobEffects.f_19610_));

        // Turning to 180 ends observation, and so do spectator mode and a block at 0, 66, 6
        // between the two; then the stalker's hit gives f_19610_ for 60 ticks.
        world.player.m_7678_(0.5, 65, 0.5, 180, 0);
        world.tick(1);
        assertFalse(stalker.isObserved() || stalker.m_20145_());
        world.player.m_7678_(0.5, 65, 0.5, 0, 0);
        world.player.spectator = true;
        world.tick(1);
        assertFalse(stalker.isObserved());
        world.player.spectator = false;
        world.level.m_46597_(new BlockPos(0, 66, 6), ModBlocks.VEIL_BRICKS.get().m_49966_());
        world.tick(1);
        assertFalse(stalker.isObserved());
        assertHitGives(stalker, MobEffects.f_19610_, 60);
    }

    @Test
    void heraldShowsItsBossBarEnragesAndAttacksItsTarget() throws ReflectiveOperationException {
        VeilHeraldEntity herald = spawn(ModEntities.VEIL_HERALD.get(), 3.5, 65, 3.5);
        // bossEvent is private, so the test reads it by reflection; renaming that field breaks
        // this test.
        var field = VeilHeraldEntity.class.getDeclaredField("bossEvent");
        field.setAccessible(true);
        ServerBossEvent bar = (ServerBossEvent) field.get(herald);
        assertEquals(Set.of(world.player), bar.m_8324_());
        // Progress is health over maximum, 660 of 1100 giving 0.6. The herald isn't enraged at 660
        // but is at 540, so the threshold lies between them.
        herald.m_21153_(660);
        world.tick(1);
        assertEquals(0.6F, bar.m_142717_(), 1e-6);
        assertFalse(herald.isEnraged());
        herald.m_21153_(540);
        world.tick(1);
        assertTrue(herald.isEnraged());

        // With m_188584_(11) on its random source and the player as target, 300 ticks leave the
        // player with f_216964_ and f_19615_ and f_20911_ true. Thralls are then awaited for up to
        // 2000 ticks, and the first found must have a positive Lifespan in its saved tag.
        herald.m_217043_().m_188584_(11);
        herald.m_6710_(world.player);
        world.tick(300);
        assertTrue(world.player.m_21023_(MobEffects.f_216964_) && world.player.m_21023_(MobEffects.f_19615_));
        assertTrue(herald.f_20911_);
        List<ShadowThrallEntity> thralls = List.of();
        for (int tick = 0; tick < 2000 && thralls.isEmpty(); tick++) {
            world.tick(1);
            thralls = world.level.m_45976_(ShadowThrallEntity.class, new AABB(-30, -70, -30, 30, 80, 30));
        }
        assertFalse(thralls.isEmpty());
        assertTrue(thralls.get(0).m_20240_(new CompoundTag()).m_128451_("Lifespan") > 0);
    }

    @Test
    void heraldCapsDamageIgnoresListedTypesAndNeverDespawns() {
        VeilHeraldEntity herald = spawn(ModEntities.VEIL_HERALD.get(), 3.5, 65, 3.5);
        // A 100-point hit from the player is accepted but takes only 30, from 1100 to 1070.
        // Wither, in_wall and drown are refused, while 5 of f_268530_ takes the full 5, to 1065.
        assertTrue(herald.m_6469_(herald.m_269291_().m_269333_(world.player), 100));
        assertEquals(1070, herald.m_21223_());
        for (DamageSource ignored : List.of(damage("wither"), damage("in_wall"), damage("drown"))) {
            assertFalse(herald.m_6469_(ignored, 5));
        }
        assertTrue(herald.m_6469_(new DamageSource(DamageTypes.f_268530_, null, null), 5));
        assertEquals(1065, herald.m_21223_());
        assertHitGives(herald, MobEffects.f_19610_, 60);
        assertTrue(world.player.m_21023_(MobEffects.f_19615_));
        // Moved far from the player to 500, 65, 500, the herald is still alive after a tick.
        herald.m_6027_(500, 65, 500);
        world.tick(1);
        assertTrue(herald.m_6084_());
    }

    @Test
    void summonedThrallVanishesAfterItsLifespanAndOnlyNaturalOnesDespawn() {
        ShadowThrallEntity summoned = spawn(ModEntities.SHADOW_THRALL.get(), 2, 65, 2);
        // The summoned thrall is alive after 100 + 499 ticks and gone two ticks later. The copy
        // loaded from the tag saved after 100 ticks dies one tick before the original, so saving
        // keeps the remaining lifespan.
        summoned.markSummoned();
        world.tick(100);
        ShadowThrallEntity loaded = spawn(ModEntities.SHADOW_THRALL.get(), 2, 65, 2);
        loaded.m_20258_(summoned.m_20240_(new CompoundTag()));
        world.tick(499);
        assertTrue(summoned.m_6084_() && loaded.m_6084_());
        world.tick(1);
        assertFalse(loaded.m_6084_());
        world.tick(1);
        assertFalse(summoned.m_6084_());

        // At x 300 a natural thrall is gone after one tick while a summoned one stays; the
        // summoned one also refuses lava damage, and its hit gives f_19610_ for 40 ticks.
        ShadowThrallEntity far = spawn(ModEntities.SHADOW_THRALL.get(), 300, 65, 0);
        ShadowThrallEntity farSummoned = spawn(ModEntities.SHADOW_THRALL.get(), 300, 65, 0);
        farSummoned.markSummoned();
        world.tick(1);
        assertFalse(far.m_6084_());
        assertTrue(farSummoned.m_6084_());
        assertFalse(farSummoned.m_6469_(damage("lava"), 5));
        assertHitGives(farSummoned, MobEffects.f_19610_, 40);
    }

    @Test
    void voidSpawnsOnlyInDarknessAndBlindsOnHit() {
        ServerLevel veil = world.server.m_129880_(ModDimensions.VEIL_LEVEL);
        BlockPos floor = new BlockPos(10, 4, 10);
        BlockPos above = new BlockPos(10, 13, 10);
        RandomSource random = RandomSource.m_216335_(1);
        EntityType<?> type = ModEntities.VOID.get();
        // On the Veil floor at 10, 4, 10 the wretch may spawn but the void may not, so the two
        // types have separate rules. At 10, 13, 10 the void is refused until f_50075_ is placed at
        // m_7495_ of that position.
        assertFalse(SpawnPlacements.m_217074_(type, veil, MobSpawnType.NATURAL, floor, random));
        assertTrue(SpawnPlacements.m_217074_(ModEntities.CORRUPTED_WRETCH.get(), veil, MobSpawnType.NATURAL, floor, random));
        assertFalse(SpawnPlacements.m_217074_(type, veil, MobSpawnType.NATURAL, above, random));
        veil.m_46597_(above.m_7495_(), Blocks.f_50075_.m_49966_());
        assertTrue(SpawnPlacements.m_217074_(type, veil, MobSpawnType.NATURAL, above, random));
        // A void's hit gives f_19610_ for 60 ticks.
        assertHitGives(spawn(ModEntities.VOID.get(), 1, 65, 1), MobEffects.f_19610_, 60);
    }

    @Test
    void wretchPoisonsOnHit() {
        // The wretch's hit gives f_19614_ for 80 ticks, and the player has 16.0 health left after
        // that tick.
        assertHitGives(spawn(ModEntities.CORRUPTED_WRETCH.get(), 1, 65, 1), MobEffects.f_19614_, 80);
        assertEquals(16.0F, world.player.m_21223_());
    }
}
