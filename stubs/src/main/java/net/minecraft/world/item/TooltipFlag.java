// Stand-in for Minecraft's TooltipFlag (host; not rebuilt).
package net.minecraft.world.item;

public interface TooltipFlag {
}
