/*
 * Mod-bus registration for the mod: the corruption capability interface, the attribute sets for
 * five entity types, and spawn placement rules for two of them.
 */
package com.dranotra.event;

import com.dranotra.capability.ICorruptionCapability;
import com.dranotra.entity.CorruptedWretchEntity;
import com.dranotra.entity.HollowStalkerEntity;
import com.dranotra.entity.ModEntities;
import com.dranotra.entity.ShadowThrallEntity;
import com.dranotra.entity.VeilHeraldEntity;
import com.dranotra.entity.VoidEntity;

import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "dranotra", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModBusEvents {

    @SubscribeEvent
    public static void registerCapabilities(RegisterCapabilitiesEvent event) {
        // Registering the interface makes the capability type known so players can carry it.
        event.register(ICorruptionCapability.class);
    }

    @SubscribeEvent
    public static void registerEntityAttributes(EntityAttributeCreationEvent event) {
        // Each type's builder is finished with m_22265_. A type missing from this list gets no
        // attribute set.
        event.put(ModEntities.HOLLOW_STALKER.get(), HollowStalkerEntity.createAttributes().m_22265_());
        event.put(ModEntities.VEIL_HERALD.get(),    VeilHeraldEntity.createAttributes().m_22265_());
        event.put(ModEntities.SHADOW_THRALL.get(),  ShadowThrallEntity.createAttributes().m_22265_());
        event.put(ModEntities.VOID.get(),           VoidEntity.createAttributes().m_22265_());
        event.put(ModEntities.CORRUPTED_WRETCH.get(), CorruptedWretchEntity.createAttributes().m_22265_());
    }

    @SubscribeEvent
    public static void registerSpawnPlacements(SpawnPlacementRegisterEvent event) {
        // This type uses its own darkness check, and REPLACE overrides any placement already
        // registered for it.
        event.register(ModEntities.VOID.get(),
                SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                VoidEntity::checkVoidSpawnRules,
                SpawnPlacementRegisterEvent.Operation.REPLACE);
        // This type uses the plain Monster.m_219013_ rule with no extra light test. The other
        // three types get no placement entry here.
        event.register(ModEntities.CORRUPTED_WRETCH.get(),
                SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                Monster::m_219013_,
                SpawnPlacementRegisterEvent.Operation.REPLACE);
    }
}
