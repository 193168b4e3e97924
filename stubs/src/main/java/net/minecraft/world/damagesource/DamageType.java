// Stand-in for Minecraft's DamageType (host; not rebuilt): only the type the damage keys name.
package net.minecraft.world.damagesource;

public class DamageType {
}
