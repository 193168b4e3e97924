// Stand-in for Forge's CapabilityManager (host; not rebuilt): one Capability per type name.
package net.minecraftforge.common.capabilities;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class CapabilityManager {
    private static final Map<String, Capability<?>> CAPABILITIES = new ConcurrentHashMap<>();

    private CapabilityManager() {}

    @SuppressWarnings("unchecked")
    public static <T> Capability<T> get(CapabilityToken<T> token) {
        return (Capability<T>) get(token.typeName());
    }

    static Capability<?> get(String typeName) {
        return CAPABILITIES.computeIfAbsent(typeName, name -> new Capability<>());
    }
}
