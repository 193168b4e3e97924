// Stand-in for Minecraft's MutableComponent (host; not rebuilt): literal or translated text, its formatting and siblings.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.IllegalFormatException;
import java.util.List;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final String text;
    private final String key;
    private final Object[] args;
    private final List<Component> siblings = new ArrayList<>();
    public final List<ChatFormatting> formatting = new ArrayList<>();

    MutableComponent(String text, String key, Object[] args) {
        this.text = text;
        this.key = key;
        this.args = args;
    }

    public String getKey() { return key; }

    /**
     * Records each format in order; the game merges it into one style.
     */
    public MutableComponent m_130940_(ChatFormatting format) { formatting.add(format); return this; } // withStyle
    public MutableComponent m_7220_(Component sibling) { siblings.add(sibling); return this; } // append

    @Override public MutableComponent m_6881_() { // copy
        MutableComponent copy = new MutableComponent(text, key, args);
        copy.siblings.addAll(siblings);
        copy.formatting.addAll(formatting);
        return copy;
    }

    @Override public String getString() {
        StringBuilder out = new StringBuilder(key == null ? text : translate());
        siblings.forEach(s -> out.append(s.getString()));
        return out.toString();
    }

    private String translate() {
        String pattern = Language.get(key);
        Object[] shown = new Object[args.length];
        for (int i = 0; i < args.length; i++) shown[i] = args[i] instanceof Component c ? c.getString() : String.valueOf(args[i]);
        try {
            // Formats with String.format, which the game does not use; a pattern it cannot fill
            // gives the key here.
            return String.format(pattern, shown);
        } catch (IllegalFormatException e) {
            return key;
        }
    }

    @Override public String toString() { return getString(); }
}
