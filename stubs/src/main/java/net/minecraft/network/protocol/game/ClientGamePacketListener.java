// Stand-in for Minecraft's ClientGamePacketListener (host; not rebuilt).
package net.minecraft.network.protocol.game;

public interface ClientGamePacketListener {
}
