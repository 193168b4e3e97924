// Stand-in for Minecraft's SoundSource (host; not rebuilt).
package net.minecraft.sounds;

public enum SoundSource {
    /**
     * Five sources only, in another order than the game's enum, so ordinals differ.
     */
    HOSTILE, NEUTRAL, BLOCKS, AMBIENT, PLAYERS
}
