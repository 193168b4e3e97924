// Stand-in for Minecraft's Direction (host; not rebuilt).
package net.minecraft.core;

public enum Direction {
    DOWN, UP, NORTH, SOUTH, WEST, EAST
}
