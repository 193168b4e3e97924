// Stand-in for Minecraft's GoalSelector (host; not rebuilt): runs its goals, lowest priority number first.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GoalSelector {
    private final List<Map.Entry<Integer, Goal>> goals = new ArrayList<>();

    public void m_25352_(int priority, Goal goal) { // addGoal
        goals.add(Map.entry(priority, goal));
        goals.sort(Map.Entry.comparingByKey());
    }

    public void tick() {
        // Every goal ticks; no canUse checks or flags.
        for (Map.Entry<Integer, Goal> entry : goals) entry.getValue().tick();
    }
}
