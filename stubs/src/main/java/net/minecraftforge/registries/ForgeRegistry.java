// Stand-in for Forge's ForgeRegistry (host; not rebuilt): id <-> value, in registration order.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final ResourceKey<Registry<V>> key;
    private final Map<ResourceLocation, V> values = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> keys = new IdentityHashMap<>();

    ForgeRegistry(ResourceKey<Registry<V>> key) { this.key = key; }

    @Override public ResourceKey<Registry<V>> getRegistryKey() { return key; }

    @Override public synchronized void register(ResourceLocation id, V value) {
        // A repeated id or value is overwritten here, where Forge's registry refuses a name
        // registered twice.
        values.put(id, value);
        keys.put(value, id);
    }

    @Nullable @Override public V getValue(ResourceLocation id) { return values.get(id); }
    @Nullable @Override public ResourceLocation getKey(V value) { return keys.get(value); }
    @Override public Collection<V> getValues() { return List.copyOf(values.values()); }
}
