// Stand-in for Minecraft's CollisionContext (host; not rebuilt).
package net.minecraft.world.phys.shapes;

public interface CollisionContext {
}
