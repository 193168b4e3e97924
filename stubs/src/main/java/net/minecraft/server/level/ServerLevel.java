// Stand-in for Minecraft's ServerLevel (host; not rebuilt): ticks its players and entities, records particles sent.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class ServerLevel extends Level implements ServerLevelAccessor {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, int minBuildHeight, List<BlockState> ground) {
        super(dimension, minBuildHeight, ground, false);
        this.server = server;
    }

    public MinecraftServer m_7654_() { return server; } // getServer

    /**
     * Only records the particle and returns count; the game sends it to nearby players and returns
     * how many received it.
     */
    public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count, // sendParticles
                                                   double dx, double dy, double dz, double speed) {
        particles.add(particle);
        return count;
    }

    /** A new entity is seen by the players here. */
    @Override public boolean m_7967_(Entity entity) { // addFreshEntity
        super.m_7967_(entity);
        for (Player player : m_6907_()) {
            if (player != entity && player instanceof ServerPlayer sp) entity.m_6457_(sp);
        }
        if (entity instanceof ServerPlayer joined) {
            for (Entity other : new ArrayList<>(entities)) if (other != joined && !other.m_213877_()) other.m_6457_(joined);
        }
        return true;
    }

    public void m_8834_(ServerPlayer player) { m_7967_(player); } // addNewPlayer

    public void removePlayer(ServerPlayer player) {
        player.m_146870_();
        entities.remove(player);
        for (Entity other : entities) other.m_6452_(player);
    }

    /** One game tick: time +1; each of the given players' tick between PlayerTickEvent START and END; every other entity; the removed dropped. */
    public void tick(List<Player> players) {
        gameTime++;
        for (Player player : players) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
            player.m_8119_();
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
        }
        for (Entity entity : new ArrayList<>(entities)) {
            if (entity instanceof Player || entity.m_213877_()) continue;
            if (entity instanceof Mob mob) mob.m_6043_();
            if (!entity.m_213877_()) entity.m_8119_();
        }
        for (Entity gone : entities.stream().filter(e -> e.m_213877_() && !(e instanceof Player)).toList()) {
            entities.remove(gone);
            for (Player player : m_6907_()) gone.m_6452_((ServerPlayer) player);
        }
    }
}
