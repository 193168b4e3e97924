// Stand-in for Minecraft's client (host; not rebuilt): the current screen at a fixed window size, the player, the game mode.
package net.minecraft.client;

import javax.annotation.Nullable;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.world.entity.player.Player;

public class Minecraft {
    /**
     * Fixed here; Minecraft sizes screens from the scaled window.
     */
    public static final int GUI_WIDTH = 640;
    public static final int GUI_HEIGHT = 360;
    private static final Minecraft INSTANCE = new Minecraft();

    public final MultiPlayerGameMode f_91072_ = new MultiPlayerGameMode(this); // gameMode
    public final Font f_91062_ = new Font(); // font
    @Nullable public Player f_91074_; // player
    @Nullable public Screen f_91080_; // screen

    public static Minecraft m_91087_() { return INSTANCE; } // getInstance

    public void m_91152_(@Nullable Screen screen) { // setScreen
        f_91080_ = screen;
        if (screen != null) screen.m_6575_(this, GUI_WIDTH, GUI_HEIGHT);
    }

    public void tick() {
        if (f_91080_ != null) f_91080_.m_86600_();
    }
}
