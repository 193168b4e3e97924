// Stand-in for Minecraft's NearestAttackableTargetGoal (host; not rebuilt).
package net.minecraft.world.entity.ai.goal.target;

import java.util.Comparator;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends Goal {
    private final Mob mob;
    private final Class<T> targetType;
    private final boolean mustSee;

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) {
        this.mob = mob;
        this.targetType = targetType;
        this.mustSee = mustSee;
    }

    /** With no target: the nearest living one within follow range, seen if it must be, neither spectator nor creative. */
    @Override public void tick() {
        if (mob.m_5448_() != null) return;
        double range = mob.m_21133_(Attributes.f_22277_);
        // Searched on every tick here; the game searches only at random intervals.
        mob.m_9236_().m_6443_(targetType, mob.m_20191_().m_82400_(range), candidate -> candidate.m_6084_() && !candidate.m_5833_()
                        && !(candidate instanceof Player player && player.m_150110_().f_35937_)
                        && mob.m_20280_(candidate) <= range * range && (!mustSee || mob.m_142582_(candidate)))
                .stream().min(Comparator.comparingDouble(mob::m_20280_)).ifPresent(mob::m_6710_);
    }
}
