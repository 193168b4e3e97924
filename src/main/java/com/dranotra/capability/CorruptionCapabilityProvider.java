/*
 * Holds a single CorruptionCapability, hands it out through a LazyOptional and saves or loads it
 * by passing the NBT calls on to it.
 */
package com.dranotra.capability;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

/**
 * ICapabilityProvider that wraps CorruptionCapability and exposes it through
 * a LazyOptional.
 */
public class CorruptionCapabilityProvider implements ICapabilitySerializable<CompoundTag> {

    private final CorruptionCapability corruption = new CorruptionCapability();
    /**
     * The supplier returns the same instance that serializeNBT writes, so every holder of the
     * optional sees the saved state.
     */
    private final LazyOptional<ICorruptionCapability> optional = LazyOptional.of(() -> corruption);

    @Nonnull
    @Override
    public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side) {
        // Any side, including null, gives the same result: the optional when cap is CORRUPTION,
        // and an empty one otherwise.
        return CorruptionCapability.CORRUPTION.orEmpty(cap, optional);
    }

    @Override
    public CompoundTag serializeNBT() {
        return corruption.serializeNBT();
    }

    @Override
    public void deserializeNBT(CompoundTag nbt) {
        corruption.deserializeNBT(nbt);
    }

    /** Invalidates the capability's LazyOptional. */
    public void invalidate() {
        // After this call, holders of the optional see it as empty.
        optional.invalidate();
    }
}
