// Stand-in for Minecraft's SwordItem (host; not rebuilt).
package net.minecraft.world.item;

import net.minecraft.world.entity.LivingEntity;

public class SwordItem extends Item {
    private final float attackDamage;

    public SwordItem(Tier tier, int attackDamageModifier, float attackSpeedModifier, Properties properties) {
        super(properties.m_41487_(1));
        this.attackDamage = attackDamageModifier + tier.m_6631_();
    }

    public float m_43299_() { return attackDamage; } // getDamage

    /**
     * Returns true but takes no durability from the sword, where Minecraft wears it by one.
     */
    @Override public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) { return true; } // hurtEnemy
}
