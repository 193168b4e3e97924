// Stand-in for Minecraft's HurtByTargetGoal (host; not rebuilt): the last living attacker becomes the target.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;

public class HurtByTargetGoal extends Goal {
    private final PathfinderMob mob;
    private long seen = -1;

    public HurtByTargetGoal(PathfinderMob mob, Class<?>... ignored) {
        this.mob = mob;
    }

    @Override public void tick() {
        if (mob.lastHurtByMob != null && mob.lastHurtByMobTime != seen) {
            seen = mob.lastHurtByMobTime;
            mob.m_6710_(mob.lastHurtByMob);
        }
    }
}
