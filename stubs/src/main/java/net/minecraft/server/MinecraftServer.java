// Stand-in for Minecraft's MinecraftServer (host; not rebuilt): the overworld and a level per dimension file on the classpath.
package net.minecraft.server;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import javax.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class MinecraftServer {
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();

    /**
     * Levels come from data/<namespace>/dimension files on file: classpath roots only, so jar
     * resources are skipped; the game builds them from its dimension registry.
     */
    public MinecraftServer() {
        levels.put(Level.f_46428_, new ServerLevel(this, Level.f_46428_, -64, List.of()));
        try {
            for (URL root : Collections.list(getClass().getClassLoader().getResources("data"))) {
                if (!"file".equals(root.getProtocol())) continue;
                try (Stream<Path> files = Files.walk(Path.of(root.toURI()), 3)) {
                    for (Path file : files.filter(f -> Files.isRegularFile(f) && f.getParent().getFileName().toString().equals("dimension")).toList()) {
                        addDimension(file.getParent().getParent().getFileName().toString(), file);
                    }
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException("Cannot read the dimension files", e);
        }
    }

    private void addDimension(String namespace, Path file) throws IOException {
        JsonObject dimension = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
        ResourceLocation typeId = new ResourceLocation(dimension.get("type").getAsString());
        int minY = json("data/" + typeId.m_135827_() + "/dimension_type/" + typeId.m_135815_() + ".json").get("min_y").getAsInt();
        List<BlockState> ground = new ArrayList<>();
        JsonObject generator = dimension.getAsJsonObject("generator");
        // Only a flat generator gives ground; any other leaves the level without blocks, where the
        // game generates terrain.
        if ("minecraft:flat".equals(generator.get("type").getAsString())) {
            for (JsonElement layer : generator.getAsJsonObject("settings").getAsJsonArray("layers")) {
                BlockState state = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(layer.getAsJsonObject().get("block").getAsString())).m_49966_();
                ground.addAll(Collections.nCopies(layer.getAsJsonObject().get("height").getAsInt(), state));
            }
        }
        String name = file.getFileName().toString().replace(".json", "");
        ResourceKey<Level> key = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation(namespace, name));
        levels.put(key, new ServerLevel(this, key, minY, ground));
    }

    private static JsonObject json(String resource) throws IOException {
        try (InputStream in = MinecraftServer.class.getClassLoader().getResourceAsStream(resource)) {
            if (in == null) throw new IOException("Missing " + resource);
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    @Nullable public ServerLevel m_129880_(ResourceKey<Level> key) { return levels.get(key); } // getLevel
    public ServerLevel m_129783_() { return levels.get(Level.f_46428_); } // overworld

    /** A player joins the level at the given position (its capabilities attached as it is made). */
    public ServerPlayer join(ServerLevel level, double x, double y, double z) {
        ServerPlayer player = new ServerPlayer(level);
        player.m_6027_(x, y, z);
        level.m_8834_(player);
        return player;
    }

    /** PlayerList.respawn: the old player removed, a new one in the overworld, PlayerEvent.Clone posted. */
    public ServerPlayer respawn(ServerPlayer old, boolean keepEverything) {
        ServerLevel overworld = m_129783_();
        ((ServerLevel) old.m_9236_()).removePlayer(old);
        ServerPlayer fresh = new ServerPlayer(overworld);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(fresh, old, !keepEverything));
        // Always places the new player at x 0, z 0 on the overworld's surface; the game uses the
        // respawn point and may respawn in another dimension.
        fresh.m_6027_(0, overworld.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, new BlockPos(0, 0, 0)).m_123342_(), 0);
        overworld.m_8834_(fresh);
        return fresh;
    }

    /** One server tick: every level with the players it had as the tick began (each ticks once), then the client's tick (one world for both sides). */
    public void tick() {
        Map<ServerLevel, List<Player>> players = new LinkedHashMap<>();
        for (ServerLevel level : levels.values()) players.put(level, level.m_6907_());
        players.forEach(ServerLevel::tick);
        Minecraft.m_91087_().tick();
    }
}
