// Stand-in for Minecraft's CommonComponents (host; not rebuilt).
package net.minecraft.network.chat;

public final class CommonComponents {
    public static final Component f_130655_ = Component.m_237115_("gui.done"); // GUI_DONE

    private CommonComponents() {}
}
