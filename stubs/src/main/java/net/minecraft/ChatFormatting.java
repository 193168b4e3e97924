// Stand-in for Minecraft's ChatFormatting (host; not rebuilt).
package net.minecraft;

public enum ChatFormatting {
    AQUA, BLUE, DARK_GRAY, DARK_PURPLE, GOLD, GRAY, GREEN, LIGHT_PURPLE, RED
}
