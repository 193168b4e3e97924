// Stand-in for Minecraft's MobSpawnType (host; not rebuilt).
package net.minecraft.world.entity;

public enum MobSpawnType {
    NATURAL, EVENT, MOB_SUMMONED
}
