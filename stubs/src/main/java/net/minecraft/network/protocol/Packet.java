// Stand-in for Minecraft's Packet (host; not rebuilt): nothing is sent.
package net.minecraft.network.protocol;

public interface Packet<T> {
}
