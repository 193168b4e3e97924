package com.dranotra.capability;

/**
 * Tracks a player's Veil Corruption level — a 0–100 counter.
 */
public interface ICorruptionCapability {

    // ── Constants ────────────────────────────────────────────────────────────
    int MIN_CORRUPTION = 0;
    /**
     * CorruptionCapability clamps every stored level to these bounds.
     */
    int MAX_CORRUPTION = 100;

    /** Level from which {@link #isCorrupted()} is true. */
    int NEGATIVE_THRESHOLD = 60;

    /** Level from which {@link #isStalkerActive()} is true. */
    int STALKER_THRESHOLD = 80;

    /**
     * Equal to MAX_CORRUPTION, so it is reached only at the cap.
     */
    int VEIL_PULL_THRESHOLD = 100;

    int VEIL_RELEASE_THRESHOLD = 40;

    // ── Getters ──────────────────────────────────────────────────────────────
    int getCorruption();

    // ── Setters / mutators ───────────────────────────────────────────────────
    void setCorruption(int value);

    /**
     * Adds {@code amount} to the current corruption, clamped to [0, 100].
     */
    void addCorruption(int amount);

    // ── Convenience predicates ───────────────────────────────────────────────
    default boolean isCorrupted()         { return getCorruption() >= NEGATIVE_THRESHOLD; }
    /**
     * Both thresholds are inclusive: 60 counts as corrupted, and 80 is both corrupted and
     * stalker-active.
     */
    default boolean isStalkerActive()     { return getCorruption() >= STALKER_THRESHOLD; }

    // ── Veil kill counter ────────────────────────────────────────────────────
    /**
     * Number of Veil kills recorded for this player (never negative).
     */
    int getVeilKills();

    void setVeilKills(int value);

    void addVeilKills(int amount);

    // ── Copy ─────────────────────────────────────────────────────────────────
    void copyFrom(ICorruptionCapability other);
}
