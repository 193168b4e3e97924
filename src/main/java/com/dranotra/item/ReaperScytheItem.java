/*
 * A sword item that adds an extra MobEffects.f_19615_ instance to the target whenever the base
 * SwordItem hit handling succeeds, and that answers true from m_5812_ for every stack.
 */
package com.dranotra.item;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;

public class ReaperScytheItem extends SwordItem {
    public ReaperScytheItem(Tier tier, int attackDamageModifier, float attackSpeedModifier, Properties properties) {
        super(tier, attackDamageModifier, attackSpeedModifier, properties);
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // The effect is added only when the superclass returns true, and that same result is
        // returned unchanged.
        boolean result = super.m_7579_(stack, target, attacker);
        if (result) {
            // 80 ticks is four seconds, and amplifier 1 is level II.
            target.m_7292_(new MobEffectInstance(MobEffects.f_19615_, 80, 1));
        }
        return result;
    }

    @Override
    public boolean m_5812_(ItemStack stack) {
        return true;
    }
}
