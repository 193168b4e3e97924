// Stand-in for Minecraft's DamageSources (host; not rebuilt).
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

/**
 * Needs no registry access, unlike Minecraft's, which is built from the registries.
 */
public class DamageSources {
    public DamageSource m_269333_(LivingEntity mob) { return new DamageSource(DamageTypes.f_268566_, mob, mob); } // mobAttack
    public DamageSource m_269075_(Player player) { return new DamageSource(DamageTypes.f_268464_, player, player); } // playerAttack

    public DamageSource m_269104_(Entity source, @Nullable Entity indirect) { // indirectMagic
        return new DamageSource(DamageTypes.f_268530_, source, indirect);
    }
}
