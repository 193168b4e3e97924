// Stand-in for Minecraft's Tier (host; not rebuilt).
package net.minecraft.world.item;

public interface Tier {
    float m_6631_(); // getAttackDamageBonus
}
