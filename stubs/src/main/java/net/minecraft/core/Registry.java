// Stand-in for Minecraft's Registry (host; not rebuilt): only the type the registry keys name.
package net.minecraft.core;

public interface Registry<T> {
}
