/*
 * Stores a corruption level, kept within the interface's MIN_CORRUPTION to MAX_CORRUPTION range,
 * and a non-negative kill count, and exposes them through the CORRUPTION capability token. Every
 * write path, including the add methods, copyFrom and deserializeNBT, goes through the two
 * setters, so the bounds hold wherever a value comes from.
 */
package com.dranotra.capability;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.Mth;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.util.INBTSerializable;

/**
 * Concrete implementation of ICorruptionCapability.
 */
public class CorruptionCapability implements ICorruptionCapability, INBTSerializable<CompoundTag> {

    // ── Capability token ─────────────────────────────────────────────────────
    public static final Capability<ICorruptionCapability> CORRUPTION =
            CapabilityManager.get(new CapabilityToken<>() {});

    // ── NBT key ──────────────────────────────────────────────────────────────
    private static final String NBT_KEY = "Corruption";
    private static final String NBT_KILLS_KEY = "VeilKills";

    // ── State ────────────────────────────────────────────────────────────────
    private int corruption = MIN_CORRUPTION;
    private int veilKills  = 0;

    // ── ICorruptionCapability impl ───────────────────────────────────────────

    @Override
    public int getCorruption() { return corruption; }

    @Override
    public void setCorruption(int value) {
        // addCorruption, copyFrom and deserializeNBT all land here; for example, 95 plus 10 gives
        // 105, which m_14045_ brings down to MAX_CORRUPTION, 100.
        this.corruption = Mth.m_14045_(value, MIN_CORRUPTION, MAX_CORRUPTION);
    }

    @Override
    public void addCorruption(int amount) {
        setCorruption(this.corruption + amount);
    }

    @Override
    public int getVeilKills() { return veilKills; }

    /**
     * Only a lower bound is kept: a count of 3 with addVeilKills(-5) gives -2 and is stored as 0,
     * and there is no upper cap.
     */
    @Override
    public void setVeilKills(int value) { this.veilKills = Math.max(0, value); }

    @Override
    public void addVeilKills(int amount) { setVeilKills(this.veilKills + amount); }

    @Override
    public void copyFrom(ICorruptionCapability other) {
        setCorruption(other.getCorruption());
        setVeilKills(other.getVeilKills());
    }

    // ── INBTSerializable ─────────────────────────────────────────────────────

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        tag.m_128405_(NBT_KEY, corruption);
        tag.m_128405_(NBT_KILLS_KEY, veilKills);
        return tag;
    }

    @Override
    public void deserializeNBT(CompoundTag nbt) {
        // Saved values pass through the setters, so a tag holding 150 and -7 loads as 100
        // corruption and 0 kills.
        setCorruption(nbt.m_128451_(NBT_KEY));
        setVeilKills(nbt.m_128451_(NBT_KILLS_KEY));
    }
}
