/*
 * Each test starts from a new world with the altar built, a grimoire in the player's inventory and
 * the altar's menu opened. It then presses the menu's buttons and writes the altar's item slots
 * directly, and reads back the chat reply, effects, slot counts and corruption. Slot 0 holds the
 * grimoire, whose SelectedPact tag picks the pact, and later slots hold reagents and shards. A
 * branch button must be pressed before sealing. Every seal clears the player's messages first, so
 * the reply checked is the seal's own.
 */
package com.dranotra;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.dranotra.block.entity.VeilAltarBlockEntity;
import com.dranotra.capability.ICorruptionCapability;
import com.dranotra.inventory.VeilAltarMenu;
import com.dranotra.item.ModItems;
import com.dranotra.sound.ModSounds;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.items.ItemStackHandler;

import org.junit.jupiter.api.Test;

/** Sealing a pact, its refusals in the code's order, its two branches and creative play. */
class RitualTest {
    private final TestWorld world = new TestWorld();
    private final VeilAltarBlockEntity altar = world.buildAltar();
    private final ItemStackHandler slots = altar.getItemHandler();
    private final ICorruptionCapability corruption = TestWorld.corruption(world.player);
    /**
     * Assigned in the constructor rather than here, because the menu only exists once the field
     * initializers above have built the altar and the constructor has used it.
     */
    private final VeilAltarMenu menu;

    RitualTest() {
        world.player.m_150109_().f_35974_.set(0, TestWorld.grimoire());
        world.useAltar(world.player);
        // f_36096_ is read as the menu the use just opened; the cast fails if that use opened
        // anything else.
        menu = (VeilAltarMenu) world.player.f_36096_;
    }

    private String seal() {
        world.player.messages.clear();
        menu.m_6366_(world.player, VeilAltarMenu.BUTTON_SEAL);
        // The first message after the clear is the seal's reply, whether it is a refusal or a
        // success.
        return TestWorld.messages(world.player).get(0);
    }

    /**
     * A fresh grimoire carries no SelectedPact tag, and the tests show it seals as Pact of Vigor,
     * the pact at index 0.
     */
    private void choose(int button) {
        slots.setStackInSlot(0, TestWorld.grimoire());
        menu.m_6366_(world.player, button);
    }

    @Test
    void refusalsComeInTheCodesOrder() {
        // With slot 0 empty, the grimoire check is the first refusal.
        assertEquals("Place the Veil Grimoire on the altar", seal());
        slots.setStackInSlot(0, TestWorld.grimoire());
        assertEquals("Choose Temporal or Infinite first", seal());
        // Pact 5 is set before the branch is chosen; with the player's starting corruption its 75
        // requirement refuses before any reagent is counted.
        slots.getStackInSlot(0).m_41784_().m_128405_("SelectedPact", 5);
        menu.m_6366_(world.player, VeilAltarMenu.BUTTON_CHOOSE_TEMPORAL);
        assertEquals("This pact requires 75 corruption", seal());
        // Setting the tag back to 0 after the branch was chosen still changes the next reply, so
        // the pact is read from the grimoire at sealing, not fixed when the branch was picked.
        slots.getStackInSlot(0).m_41784_().m_128405_("SelectedPact", 0);
        slots.setStackInSlot(1, TestWorld.stack(Items.f_42579_, 5));
        assertEquals("You need 6 x Raw Beef", seal());

        // Back and then infinite switch the branch without a new grimoire.
        menu.m_6366_(world.player, VeilAltarMenu.BUTTON_BACK);
        menu.m_6366_(world.player, VeilAltarMenu.BUTTON_CHOOSE_INFINITE);
        slots.setStackInSlot(1, TestWorld.stack(Items.f_42579_, 23));
        // 23 beef in slot 1 is one short of 24; one more in slot 2 passes, so beef is summed
        // across slots.
        assertEquals("You need 24 x Raw Beef", seal());
        slots.setStackInSlot(2, TestWorld.stack(Items.f_42579_, 1));
        slots.setStackInSlot(3, TestWorld.stack(ModItems.VEIL_SHARD.get(), 2));
        assertEquals("You need 3 Veil Shards", seal());
        slots.setStackInSlot(3, TestWorld.stack(ModItems.VEIL_SHARD.get(), 3));
        corruption.setVeilKills(5);
        // 5 kills against the 8 the infinite Vigor pact needs gives "3 more".
        assertEquals("Slay 3 more Veil creatures", seal());
        // A refused seal leaves no effect, takes no beef and keeps the chosen branch.
        assertFalse(world.player.m_21023_(MobEffects.f_19600_));
        assertEquals(23, slots.getStackInSlot(1).m_41613_());
        assertEquals(VeilAltarMenu.BRANCH_INFINITE, menu.getBranch());
    }

    @Test
    void temporaryPactConsumesReagentsAndAddsItsReducedCost() {
        choose(VeilAltarMenu.BUTTON_CHOOSE_TEMPORAL);
        // 4 + 4 beef against the 6 needed: slot 1 is emptied first and 2 come from slot 2, which
        // leaves 2 there.
        slots.setStackInSlot(1, TestWorld.stack(Items.f_42579_, 4));
        slots.setStackInSlot(2, TestWorld.stack(Items.f_42579_, 4));
        assertEquals("Pact of Vigor sealed (temporary). Corruption: 12", seal());
        MobEffectInstance strength = world.player.m_21124_(MobEffects.f_19600_);
        // 3000 ticks at amplifier 0.
        assertEquals(3000, strength.m_19557_());
        assertEquals(0, strength.m_19564_());
        assertEquals(12, corruption.getCorruption());
        assertTrue(slots.getStackInSlot(1).m_41619_());
        assertEquals(2, slots.getStackInSlot(2).m_41613_());
        // A successful seal clears the branch, so another seal needs a new choice.
        assertEquals(VeilAltarMenu.BRANCH_NONE, menu.getBranch());
        assertTrue(world.level.sounds.contains(ModSounds.RITUAL.get()));
        assertTrue(world.level.particles.containsAll(List.of(ParticleTypes.f_123771_, ParticleTypes.f_123746_)));
        // Eight bolts are found in an 18-wide box around the altar spanning y 60 to 80.
        assertEquals(8, world.level.m_45976_(LightningBolt.class, new AABB(-9, 60, -9, 9, 80, 9)).size());
        // The effect is still there after 2999 ticks and gone after the 3000th, so it lasts
        // exactly its duration.
        world.tick(2999);
        assertTrue(world.player.m_21023_(MobEffects.f_19600_));
        world.tick(1);
        assertFalse(world.player.m_21023_(MobEffects.f_19600_));
    }

    @Test
    void infinitePactAlsoTakesShardsAndKillsAndLastsForever() {
        slots.setStackInSlot(0, TestWorld.grimoire());
        // Index 4 is Pact of Resistance.
        slots.getStackInSlot(0).m_41784_().m_128405_("SelectedPact", 4);
        menu.m_6366_(world.player, VeilAltarMenu.BUTTON_CHOOSE_INFINITE);
        // 60 corruption before sealing plus this pact gives the 92 reported.
        corruption.setCorruption(60);
        corruption.setVeilKills(12);
        // 16 buckets minus the 14 taken leaves 2; 5 shards minus 4 leaves 1.
        slots.setStackInSlot(1, TestWorld.stack(ModItems.BLOOD_BUCKET.get(), 16));
        slots.setStackInSlot(2, TestWorld.stack(ModItems.VEIL_SHARD.get(), 5));
        assertEquals("Pact of Resistance sealed (infinite). Corruption: 92", seal());
        MobEffectInstance resistance = world.player.m_21124_(MobEffects.f_19606_);
        // Duration -1 never runs out, and amplifier 1 is level II; the effect outlasts the 3000
        // ticks that ended the temporary pact.
        assertEquals(-1, resistance.m_19557_());
        assertEquals(1, resistance.m_19564_());
        world.tick(3000);
        assertTrue(world.player.m_21023_(MobEffects.f_19606_));
        assertEquals(2, slots.getStackInSlot(1).m_41613_());
        assertEquals(1, slots.getStackInSlot(2).m_41613_());
        // Kills are checked but not spent.
        assertEquals(12, corruption.getVeilKills());
    }

    @Test
    void creativePlayersSkipReagentsShardsAndKillsAndKeepTheirItems() {
        // The f_35937_ ability flag is what this test uses for creative play.
        world.player.m_150110_().f_35937_ = true;
        choose(VeilAltarMenu.BUTTON_CHOOSE_INFINITE);
        // Three beef, no shards and no kills still seal the infinite pact, and the beef is left in
        // place.
        slots.setStackInSlot(1, TestWorld.stack(Items.f_42579_, 3));
        assertEquals("Pact of Vigor sealed (infinite). Corruption: 22", seal());
        assertEquals(3, slots.getStackInSlot(1).m_41613_());
        // Only the selected pact's effect is applied: nothing from Resistance, and Vigor with the
        // never-ending duration -1.
        assertNull(world.player.m_21124_(MobEffects.f_19606_));
        assertEquals(-1, world.player.m_21124_(MobEffects.f_19600_).m_19557_());
    }
}
