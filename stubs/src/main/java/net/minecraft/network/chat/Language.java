// Stand-in for Minecraft's Language (host; not rebuilt): en_us texts from assets/<namespace>/lang/en_us.json on the classpath.
package net.minecraft.network.chat;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

final class Language {
    private static final Map<String, String> TEXTS = new ConcurrentHashMap<>(Map.of("gui.done", "Done", // the game's own texts the mod shows
            "item.minecraft.beef", "Raw Beef", "item.minecraft.sugar", "Sugar", "item.minecraft.rabbit_foot", "Rabbit's Foot"));
    private static final Map<String, Boolean> LOADED = new ConcurrentHashMap<>();

    private Language() {}

    static String get(String key) {
        String[] parts = key.split("\\.");
        // Loads only the en_us file of the namespace named by the key's second segment, on first
        // use; the game loads every namespace's file when resources load.
        if (parts.length > 1) LOADED.computeIfAbsent(parts[1], Language::load);
        return TEXTS.getOrDefault(key, key);
    }

    private static boolean load(String namespace) {
        try (InputStream in = Language.class.getClassLoader().getResourceAsStream("assets/" + namespace + "/lang/en_us.json")) {
            if (in == null) return false;
            JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            json.entrySet().forEach(e -> TEXTS.put(e.getKey(), e.getValue().getAsString()));
            return true;
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
