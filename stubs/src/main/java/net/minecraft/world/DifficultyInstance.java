// Stand-in for Minecraft's DifficultyInstance (host; not rebuilt): only the type finalizeSpawn is given.
package net.minecraft.world;

public class DifficultyInstance {
}
