// Stand-in for Minecraft's SpawnGroupData (host; not rebuilt).
package net.minecraft.world.entity;

public interface SpawnGroupData {
}
