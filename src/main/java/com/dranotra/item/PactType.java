/*
 * Defines six pacts as constants. Each one bundles a potion effect and its amplifier, the
 * corruption needed to unlock it and spent to take it, a chat color, a lazily resolved reagent
 * item, and the reagent, duration, catalyst and kill counts for the temporary and infinite forms.
 * VeilGrimoireItem stores the chosen pact by ordinal in item NBT, reads it back through byOrdinal
 * and advances it with next. Because of that, declaration order is persisted data: reordering or
 * inserting constants changes which pact existing grimoires hold.
 */
package com.dranotra.item;

import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public enum PactType {
    /**
     * The reagent is a Supplier because mod items such as HOLLOW_EYE only exist after registry
     * events, and a direct reference during enum initialisation would come too early.
     */
    VIGOR("vigor", MobEffects.f_19600_, 0, 0, 22, ChatFormatting.RED, () -> Items.f_42579_, 6, 24, 3000, 3, 8),
    SWIFTNESS("swiftness", MobEffects.f_19596_, 0, 10, 24, ChatFormatting.AQUA, () -> Items.f_42501_, 8, 30, 3000, 3, 8),
    LEAP("leap", MobEffects.f_19603_, 0, 20, 20, ChatFormatting.GREEN, () -> Items.f_42648_, 4, 16, 3600, 2, 6),
    NIGHT_SIGHT("night_sight", MobEffects.f_19611_, 0, 35, 18, ChatFormatting.BLUE, () -> ModItems.HOLLOW_EYE.get(), 3, 12, 4200, 3, 6),
    RESISTANCE("resistance", MobEffects.f_19606_, 1, 55, 32, ChatFormatting.GOLD, () -> ModItems.BLOOD_BUCKET.get(), 4, 14, 2000, 4, 12),
    REGENERATION("regeneration", MobEffects.f_19605_, 1, 75, 40, ChatFormatting.LIGHT_PURPLE, () -> ModItems.KNIGHT_HEART.get(), 3, 10, 2000, 5, 15);

    private final String key;
    private final MobEffect effect;
    private final int amplifier;
    private final int requiredCorruption;
    private final int corruptionCost;
    private final ChatFormatting color;
    private final Supplier<Item> reagent;
    private final int tempReagentCount;
    private final int infiniteReagentCount;
    /**
     * Measured in game ticks at 20 per second, so VIGOR's 3000 lasts 150 seconds.
     */
    private final int tempDurationTicks;
    private final int infiniteCatalystCount;
    private final int infiniteKillsRequired;

    PactType(String key, MobEffect effect, int amplifier, int requiredCorruption,
             int corruptionCost, ChatFormatting color, Supplier<Item> reagent,
             int tempReagentCount, int infiniteReagentCount, int tempDurationTicks,
             int infiniteCatalystCount, int infiniteKillsRequired) {
        this.key = key;
        this.effect = effect;
        this.amplifier = amplifier;
        this.requiredCorruption = requiredCorruption;
        this.corruptionCost = corruptionCost;
        this.color = color;
        this.reagent = reagent;
        this.tempReagentCount = tempReagentCount;
        this.infiniteReagentCount = infiniteReagentCount;
        this.tempDurationTicks = tempDurationTicks;
        this.infiniteCatalystCount = infiniteCatalystCount;
        this.infiniteKillsRequired = infiniteKillsRequired;
    }

    public String getTranslationKey() {
        return "pact.dranotra." + key;
    }

    public MobEffect getEffect() {
        return effect;
    }

    public int getAmplifier() {
        return amplifier;
    }

    public int getRequiredCorruption() {
        return requiredCorruption;
    }

    public int getCorruptionCost() {
        return corruptionCost;
    }

    /**
     * A temporary pact costs the full cost divided by 1.8, rounded to the nearest int and floored
     * at 1. VIGOR's 22 gives round(12.22) = 12 and REGENERATION's 40 gives round(22.22) = 22. The
     * floor only applies to a cost of 0, which no current constant has.
     */
    public int getTempCorruptionCost() {
        return Math.max(1, Math.round(corruptionCost / 1.8F));
    }

    public ChatFormatting getColor() {
        return color;
    }

    /**
     * The supplier is resolved on every call, so for mod-item reagents this fails if it is called
     * before item registration.
     */
    public Item getReagent() {
        return reagent.get();
    }

    public int getTempReagentCount() {
        return tempReagentCount;
    }

    public int getInfiniteReagentCount() {
        return infiniteReagentCount;
    }

    public int getTempDurationTicks() {
        return tempDurationTicks;
    }

    public int getInfiniteCatalystCount() {
        return infiniteCatalystCount;
    }

    public int getInfiniteKillsRequired() {
        return infiniteKillsRequired;
    }

    /**
     * Wraps from the last constant back to the first. REGENERATION (ordinal 5) gives (5 + 1) % 6 =
     * 0, which is VIGOR.
     */
    public PactType next() {
        PactType[] values = values();
        return values[(this.ordinal() + 1) % values.length];
    }

    /**
     * Any out-of-range ordinal, such as -1 or 6, maps to VIGOR instead of throwing
     * ArrayIndexOutOfBoundsException, so a bad stored value still yields a usable pact.
     */
    public static PactType byOrdinal(int ordinal) {
        PactType[] values = values();
        if (ordinal < 0 || ordinal >= values.length) {
            return VIGOR;
        }
        return values[ordinal];
    }
}
