// Stand-in for Minecraft's EntityDataSerializers (host; not rebuilt).
package net.minecraft.network.syncher;

public final class EntityDataSerializers {
    public static final EntityDataSerializer<Boolean> f_135035_ = new EntityDataSerializer<>() {}; // BOOLEAN

    private EntityDataSerializers() {}
}
