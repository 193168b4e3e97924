/*
 * Declares the mod's sound events in a deferred register under the "dranotra" namespace and
 * exposes one handle per sound. Each handle comes from the private helper at class load;
 * register(IEventBus) attaches the register to the event bus, and handles resolve with get() only
 * after registration has run.
 */
package com.dranotra.sound;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS =
        DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "dranotra");

    /**
     * The registry name is also used as the sound's id, so "whisper" becomes dranotra:whisper; the
     * supplier defers creation until registration fires.
     */
    private static RegistryObject<SoundEvent> register(String name) {
        return SOUND_EVENTS.register(name,
            () -> SoundEvent.m_262824_(new ResourceLocation("dranotra", name)));
    }

    /**
     * These fields must stay below SOUND_EVENTS, because static fields initialize in textual order
     * and the helper would otherwise see a null register.
     */
    public static final RegistryObject<SoundEvent> WHISPER = register("whisper");
    public static final RegistryObject<SoundEvent> RITUAL = register("ritual");
    public static final RegistryObject<SoundEvent> STALKER_APPEAR = register("stalker_appear");
    public static final RegistryObject<SoundEvent> VEIL_AMBIENCE = register("veil_ambience");

    public static final RegistryObject<SoundEvent> HERALD_SCREAM = register("herald_scream");
    public static final RegistryObject<SoundEvent> VEIL_PULL     = register("veil_pull");
    public static final RegistryObject<SoundEvent> ALTAR_OPEN    = register("altar_open");

    public static void register(IEventBus eventBus) {
        SOUND_EVENTS.register(eventBus);
    }
}
