// Stand-in for Minecraft's Items (host; not rebuilt): the vanilla items the mod names, registered under minecraft: ids.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public final class Items {
    public static final Item f_42393_ = register("netherite_sword", new SwordItem(Tiers.NETHERITE, 3, -2.4F, new Item.Properties().m_41486_())); // NETHERITE_SWORD
    public static final Item f_42501_ = register("sugar", new Item(new Item.Properties())); // SUGAR
    public static final Item f_42579_ = register("beef", new Item(new Item.Properties())); // BEEF
    public static final Item f_42648_ = register("rabbit_foot", new Item(new Item.Properties())); // RABBIT_FOOT

    private Items() {}

    private static Item register(String id, Item item) {
        ForgeRegistries.ITEMS.register(new ResourceLocation(id), item);
        return item;
    }
}
