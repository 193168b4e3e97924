// Stand-in for Minecraft's Tag (host; not rebuilt).
package net.minecraft.nbt;

public interface Tag {
}
