// Stand-in for Minecraft's MeleeAttackGoal (host; not rebuilt): faces the target and hits it within reach, no pathfinding.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;

public class MeleeAttackGoal extends Goal {
    private final PathfinderMob mob;
    private int cooldown;

    public MeleeAttackGoal(PathfinderMob mob, double speed, boolean followUnseen) {
        this.mob = mob;
    }

    /** Reach as the game's: twice the mob's width, squared, plus the target's width; a hit at most every 20 ticks. */
    @Override public void tick() {
        if (cooldown > 0) cooldown--;
        LivingEntity target = mob.m_5448_();
        if (target == null || !target.m_6084_()) return;
        float yaw = (float) Math.toDegrees(Math.atan2(-(target.m_20185_() - mob.m_20185_()), target.m_20189_() - mob.m_20189_()));
        mob.m_7678_(mob.m_20185_(), mob.m_20186_(), mob.m_20189_(), yaw, mob.m_146909_());
        mob.m_5616_(yaw);
        double reach = mob.m_20205_() * 2.0 * mob.m_20205_() * 2.0 + target.m_20205_();
        if (cooldown == 0 && mob.m_20280_(target) <= reach) {
            cooldown = 20;
            mob.m_7327_(target);
        }
    }
}
