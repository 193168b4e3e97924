// Stand-in for Minecraft's EntityDataSerializer (host; not rebuilt).
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
}
