// Stand-in for Minecraft's EntityType (host; not rebuilt).
package net.minecraft.world.entity;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityType<T extends Entity> {
    public static final EntityType<LightningBolt> f_20465_ = vanilla("lightning_bolt", Builder.<LightningBolt>m_20704_(LightningBolt::new, MobCategory.MISC).m_20699_(0.0F, 0.0F)); // LIGHTNING_BOLT
    public static final EntityType<ItemEntity> f_20461_ = vanilla("item", Builder.<ItemEntity>m_20704_(ItemEntity::new, MobCategory.MISC).m_20699_(0.25F, 0.25F)); // ITEM
    public static final EntityType<FallingBlockEntity> f_20450_ = vanilla("falling_block", Builder.<FallingBlockEntity>m_20704_(FallingBlockEntity::new, MobCategory.MISC).m_20699_(0.98F, 0.98F)); // FALLING_BLOCK
    public static final EntityType<Player> f_20532_ = vanilla("player", Builder.<Player>m_20704_(null, MobCategory.MISC).m_20699_(0.6F, 1.8F)); // PLAYER

    /**
     * Holds only factory, size and id; Minecraft's type also keeps category, fire immunity and
     * tracking settings.
     */
    private final EntityFactory<T> factory;
    private final float width;
    private final float height;
    private final String id;

    private EntityType(EntityFactory<T> factory, float width, float height, String id) {
        this.factory = factory;
        this.width = width;
        this.height = height;
        this.id = id;
    }

    private static <T extends Entity> EntityType<T> vanilla(String id, Builder<T> builder) {
        EntityType<T> type = builder.m_20712_(id);
        ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation(id), type);
        return type;
    }

    @Nullable public T m_20615_(Level level) { return factory.m_20721_(this, level); } // create
    public float m_20678_() { return width; } // getWidth
    public float m_20679_() { return height; } // getHeight

    public String m_20675_() { // getDescriptionId
        ResourceLocation key = ForgeRegistries.ENTITY_TYPES.getKey(this);
        return key == null ? "entity.minecraft." + id : "entity." + key.m_135827_() + "." + key.m_135815_();
    }

    public interface EntityFactory<T extends Entity> {
        T m_20721_(EntityType<T> type, Level level); // create
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private float width = 0.6F;
        private float height = 1.8F;

        private Builder(EntityFactory<T> factory) {
            this.factory = factory;
        }

        /**
         * Drops the category, which Minecraft's type keeps.
         */
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory); } // of

        public Builder<T> m_20699_(float width, float height) { this.width = width; this.height = height; return this; } // sized
        public Builder<T> m_20702_(int range) { return this; } // clientTrackingRange (nothing is tracked)
        public Builder<T> m_20717_(int interval) { return this; } // updateInterval (nothing is sent)
        public EntityType<T> m_20712_(String id) { return new EntityType<>(factory, width, height, id); } // build
    }
}
