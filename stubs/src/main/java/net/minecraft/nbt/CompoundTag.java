// Stand-in for Minecraft's CompoundTag (host; not rebuilt): named values, with the game's defaults for missing keys.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class CompoundTag implements Tag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public Tag m_128365_(String key, Tag value) { values.put(key, value); return value; } // put
    public void m_128379_(String key, boolean value) { values.put(key, value); } // putBoolean
    public void m_128405_(String key, int value) { values.put(key, value); } // putInt
    public void m_128350_(String key, float value) { values.put(key, value); } // putFloat
    public void m_128359_(String key, String value) { values.put(key, value); } // putString
    public boolean m_128441_(String key) { return values.containsKey(key); } // contains
    public Set<String> m_128431_() { return values.keySet(); } // getAllKeys

    public CompoundTag m_6426_() { // copy
        CompoundTag copy = new CompoundTag();
        // Copies nested compounds only; the game copies every tag.
        values.forEach((k, v) -> copy.values.put(k, v instanceof CompoundTag c ? c.m_6426_() : v));
        return copy;
    }

    @Override public boolean equals(Object o) { return o instanceof CompoundTag c && c.values.equals(values); }
    @Override public int hashCode() { return values.hashCode(); }

    /**
     * Reads only ints, as getFloat reads only floats; the game converts any numeric tag, where
     * here a float or boolean key gives 0.
     */
    public int m_128451_(String key) { // getInt
        return values.get(key) instanceof Integer i ? i : 0;
    }

    public float m_128457_(String key) { // getFloat
        return values.get(key) instanceof Float f ? f : 0;
    }

    public boolean m_128471_(String key) { // getBoolean
        return values.get(key) instanceof Boolean b && b;
    }

    public String m_128461_(String key) { // getString
        return values.get(key) instanceof String s ? s : "";
    }

    public CompoundTag m_128469_(String key) { // getCompound
        return values.get(key) instanceof CompoundTag c ? c : new CompoundTag();
    }
}
