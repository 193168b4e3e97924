// Stand-in for Minecraft's Entity, with Forge's capability provider (host; not rebuilt).
package net.minecraft.world.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public abstract class Entity {
    private final EntityType<?> type;
    private Level level;
    protected final RandomSource f_19796_ = RandomSource.m_216327_(); // random
    protected final SynchedEntityData f_19804_; // entityData
    public boolean f_19812_; // hasImpulse
    private double x, y, z;
    private float yRot, xRot;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private boolean removed;
    private boolean invisible;
    private boolean shiftKeyDown;
    private final Map<ResourceLocation, ICapabilityProvider> capabilities;
    private boolean capabilitiesValid = true;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.f_19804_ = new SynchedEntityData(this);
        this.m_8097_();
        AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(this);
        MinecraftForge.EVENT_BUS.post(event);
        this.capabilities = new LinkedHashMap<>(event.getCapabilities());
    }

    protected abstract void m_8097_(); // defineSynchedData
    protected abstract void m_7378_(CompoundTag tag); // readAdditionalSaveData
    protected abstract void m_7380_(CompoundTag tag); // addAdditionalSaveData

    public Level m_9236_() { return level; } // level
    public void setLevel(Level level) { this.level = level; }
    @Nullable public MinecraftServer m_20194_() { return level instanceof ServerLevel sl ? sl.m_7654_() : null; } // getServer
    public RandomSource m_217043_() { return f_19796_; } // getRandom
    /**
     * A new DamageSources each call; Minecraft's returns the level's shared one.
     */
    public DamageSources m_269291_() { return new DamageSources(); } // damageSources
    /**
     * Ignores custom names, unlike Minecraft.
     */
    public Component m_5446_() { return Component.m_237115_(type.m_20675_()); } // getDisplayName

    public double m_20185_() { return x; } // getX
    public double m_20186_() { return y; } // getY
    public double m_20189_() { return z; } // getZ
    public float m_146908_() { return yRot; } // getYRot
    public float m_146909_() { return xRot; } // getXRot
    public Vec3 m_20182_() { return new Vec3(x, y, z); } // position
    public BlockPos m_20183_() { return BlockPos.m_274561_(x, y, z); } // blockPosition
    public float m_20205_() { return type.m_20678_(); } // getBbWidth
    public float m_20206_() { return type.m_20679_(); } // getBbHeight
    public float m_20192_() { return type.m_20679_() * 0.85F; } // getEyeHeight
    public double m_20208_(double scale) { return x + type.m_20678_() * (2.0 * f_19796_.m_188500_() - 1.0) * scale; } // getRandomX
    public double m_20187_() { return y + type.m_20679_() * f_19796_.m_188500_(); } // getRandomY
    public double m_20262_(double scale) { return z + type.m_20678_() * (2.0 * f_19796_.m_188500_() - 1.0) * scale; } // getRandomZ

    public AABB m_20191_() { // getBoundingBox
        double half = type.m_20678_() / 2.0;
        return new AABB(x - half, y, z - half, x + half, y + type.m_20679_(), z + half);
    }

    public Vec3 m_146892_() { return new Vec3(x, y + m_20192_(), z); } // getEyePosition
    /**
     * Ignores partialTick; Minecraft interpolates from the previous tick's position.
     */
    public Vec3 m_20299_(float partialTick) { return m_146892_(); } // getEyePosition
    /**
     * Also ignores partialTick.
     */
    public Vec3 m_20252_(float partialTick) { return m_20154_(); } // getViewVector

    /** Yaw 0 looks south (+Z) and 90 west (-X); positive pitch looks down. */
    public Vec3 m_20154_() { // getLookAngle
        double pitch = Math.toRadians(xRot);
        double yaw = Math.toRadians(yRot);
        return new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public double m_20280_(Entity other) { // distanceToSqr
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    public void m_6027_(double x, double y, double z) { this.x = x; this.y = y; this.z = z; } // moveTo
    public void m_6021_(double x, double y, double z) { m_6027_(x, y, z); } // teleportTo

    public void m_7678_(double x, double y, double z, float yRot, float xRot) { // moveTo
        m_6027_(x, y, z);
        this.yRot = yRot;
        this.xRot = xRot;
    }

    public Vec3 m_20184_() { return deltaMovement; } // getDeltaMovement
    public void m_20334_(double x, double y, double z) { deltaMovement = new Vec3(x, y, z); } // setDeltaMovement

    public void m_5997_(double x, double y, double z) { // push
        deltaMovement = deltaMovement.m_82549_(new Vec3(x, y, z));
        f_19812_ = true;
    }

    public boolean m_6144_() { return shiftKeyDown; } // isShiftKeyDown
    public void m_20260_(boolean down) { shiftKeyDown = down; } // setShiftKeyDown
    public boolean m_20145_() { return invisible; } // isInvisible
    public void m_6842_(boolean invisible) { this.invisible = invisible; } // setInvisible
    public boolean m_5833_() { return false; } // isSpectator
    /**
     * Always false here; Minecraft reads the entity type's fire immunity.
     */
    public boolean m_5825_() { return false; } // fireImmune
    public SoundSource m_5720_() { return SoundSource.NEUTRAL; } // getSoundSource
    public boolean m_6469_(DamageSource source, float amount) { return false; } // hurt

    public boolean m_213877_() { return removed; } // isRemoved
    public boolean m_6084_() { return !removed; } // isAlive
    /** Removed as Forge removes an entity: its capabilities invalidated. */
    public void m_146870_() { // discard
        removed = true;
        invalidateCaps();
    }

    public void unsetRemoved() { removed = false; }

    /**
     * Does nothing; Minecraft's base tick also handles fire, portals and fluids.
     */
    public void m_8119_() {} // tick

    public void m_6457_(ServerPlayer player) {} // startSeenByPlayer
    public void m_6452_(ServerPlayer player) {} // stopSeenByPlayer

    public CompoundTag m_20240_(CompoundTag tag) { // saveWithoutId
        // Saves no position, motion, rotation or UUID, which Minecraft writes first.
        m_7380_(tag);
        CompoundTag caps = new CompoundTag();
        capabilities.forEach((id, provider) -> {
            if (provider instanceof INBTSerializable<?> s) caps.m_128365_(id.toString(), s.serializeNBT());
        });
        tag.m_128365_("ForgeCaps", caps);
        return tag;
    }

    @SuppressWarnings("unchecked")
    public void m_20258_(CompoundTag tag) { // load
        // Reads back only subclass data and capabilities, not position or motion.
        m_7378_(tag);
        CompoundTag caps = tag.m_128469_("ForgeCaps");
        capabilities.forEach((id, provider) -> {
            if (provider instanceof INBTSerializable<?> s && caps.m_128441_(id.toString())) {
                ((INBTSerializable<CompoundTag>) s).deserializeNBT(caps.m_128469_(id.toString()));
            }
        });
    }

    public <T> LazyOptional<T> getCapability(Capability<T> cap) {
        if (capabilitiesValid) {
            for (ICapabilityProvider provider : capabilities.values()) {
                LazyOptional<T> found = provider.getCapability(cap, null);
                if (found.isPresent()) return found;
            }
        }
        return LazyOptional.empty();
    }

    public void invalidateCaps() { capabilitiesValid = false; }

    public void reviveCaps() { capabilitiesValid = true; }
}
