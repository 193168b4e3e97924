// Stand-in for Minecraft's Goal (host; not rebuilt): only the target and melee goals do anything when run.
package net.minecraft.world.entity.ai.goal;

public abstract class Goal {
    public void tick() {}
}
