// Stand-in for Forge's ForgeSpawnEggItem (host; not rebuilt).
package net.minecraftforge.common;

import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.Item;

public class ForgeSpawnEggItem extends Item {
    private final Supplier<? extends EntityType<? extends Mob>> type;

    public ForgeSpawnEggItem(Supplier<? extends EntityType<? extends Mob>> type, int backgroundColor, int highlightColor, Properties props) {
        super(props);
        this.type = type;
    }

    /**
     * Ignores the tag, whose EntityTag id would pick the type in Forge.
     */
    public EntityType<?> m_43228_(@Nullable CompoundTag tag) { return type.get(); } // getType
}
