// Stand-in for Minecraft's DefaultAttributes (host; not rebuilt): the suppliers EntityAttributeCreationEvent collected.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.world.entity.EntityType;

public final class DefaultAttributes {
    public static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = new HashMap<>();

    private DefaultAttributes() {}

    @Nullable public static AttributeSupplier m_22297_(EntityType<?> type) { return SUPPLIERS.get(type); } // getSupplier
}
