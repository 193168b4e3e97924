// Stand-in for Minecraft's Attributes (host; not rebuilt): the attributes the mod names.
package net.minecraft.world.entity.ai.attributes;

public final class Attributes {
    public static final Attribute f_22276_ = new Attribute("generic.max_health", 20.0); // MAX_HEALTH
    public static final Attribute f_22277_ = new Attribute("generic.follow_range", 32.0); // FOLLOW_RANGE
    public static final Attribute f_22278_ = new Attribute("generic.knockback_resistance", 0.0); // KNOCKBACK_RESISTANCE
    public static final Attribute f_22279_ = new Attribute("generic.movement_speed", 0.7); // MOVEMENT_SPEED
    public static final Attribute f_22281_ = new Attribute("generic.attack_damage", 2.0); // ATTACK_DAMAGE
    public static final Attribute f_22282_ = new Attribute("generic.attack_knockback", 0.0); // ATTACK_KNOCKBACK
    public static final Attribute f_22284_ = new Attribute("generic.armor", 0.0); // ARMOR
    public static final Attribute f_22285_ = new Attribute("generic.armor_toughness", 0.0); // ARMOR_TOUGHNESS

    private Attributes() {}
}
