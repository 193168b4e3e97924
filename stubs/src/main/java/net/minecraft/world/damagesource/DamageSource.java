// Stand-in for Minecraft's DamageSource (host; not rebuilt).
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final ResourceKey<DamageType> type;
    @Nullable private final Entity directEntity;
    @Nullable private final Entity causingEntity;

    public DamageSource(ResourceKey<DamageType> type, @Nullable Entity directEntity, @Nullable Entity causingEntity) {
        this.type = type;
        this.directEntity = directEntity;
        this.causingEntity = causingEntity;
    }

    public boolean m_276093_(ResourceKey<DamageType> key) { return type == key; } // is
    /**
     * Reads the tag's fixed member set, where Minecraft asks the registry's bound tags.
     */
    public boolean m_269533_(TagKey<DamageType> tag) { return tag.members().contains(type.m_135782_()); } // is
    @Nullable public Entity m_7639_() { return causingEntity; } // getEntity
}
