/*
 * Tests the Veil Altar through a TestWorld: each test places or builds the altar, puts the Veil
 * Grimoire somewhere on the player or in the menu, uses the altar, then checks messages, sounds,
 * lightning, the open menu and the client screen. JUnit's default lifecycle makes a new AltarTest,
 * and so a new TestWorld, for every test method, so nothing carries over between tests. openMenu
 * is the shared path to a server-side VeilAltarMenu, whose remote field holds the client copy that
 * follows it. Menu slots 0 to 3 are the altar's and the player's inventory follows from slot 4.
 */
package com.dranotra;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.dranotra.block.ModBlocks;
import com.dranotra.block.entity.VeilAltarBlockEntity;
import com.dranotra.client.screen.VeilAltarScreen;
import com.dranotra.inventory.VeilAltarMenu;
import com.dranotra.item.ModItems;
import com.dranotra.sound.ModSounds;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;

import org.junit.jupiter.api.Test;

/** The Veil Altar block, its block entity and its menu. */
class AltarTest {
    private final TestWorld world = new TestWorld();

    /**
     * Lists the lightning bolts in a box 20 blocks wide around the altar from y 50 to 80; the
     * first-use test calls it again after a second use to show the count stays 4.
     */
    private List<LightningBolt> bolts() {
        return world.level.m_45976_(LightningBolt.class, new AABB(-10, 50, -10, 10, 80, 10));
    }

    /**
     * The first use of a freshly built altar both activates it and opens the menu. The cast leaves
     * a null f_36096_ as null but throws if another menu type is open.
     */
    private VeilAltarMenu openMenu() {
        VeilAltarBlockEntity altar = world.buildAltar();
        world.player.m_150109_().f_35974_.set(8, TestWorld.grimoire());
        world.useAltar(world.player);
        return (VeilAltarMenu) world.player.f_36096_;
    }

    @Test
    void incompleteStructureNamesTheFirstMissingPartInRed() {
        // Only the altar block is placed, with no base, pillars or tops, so the check stops at the
        // first part it tests and names that one.
        world.level.m_46597_(TestWorld.ALTAR, ModBlocks.VEIL_ALTAR.get().m_49966_());
        world.player.m_150109_().f_35974_.set(0, TestWorld.grimoire());
        world.useAltar(world.player);
        Player.Message message = world.player.messages.get(0);
        assertEquals("The altar needs a solid base block at -2, 64, -2", message.text().getString());
        // The refusal goes to the action bar in red, plays one whisper and opens no menu.
        assertTrue(message.actionBar());
        assertEquals(List.of(ChatFormatting.RED), ((MutableComponent) message.text()).formatting);
        assertEquals(List.of(ModSounds.WHISPER.get()), world.level.sounds);
        assertNull(world.player.f_36096_);

        world.buildAltar();
        // Offset 2, -1, 2 lies in both the base layer and the corner column; the message names the
        // pillar, so f_50723_ passes the base check but not the pillar check. Only the first
        // missing part is reported, so the removed top at -2, 3, -2 appears only after the corner
        // is restored.
        world.level.m_46597_(TestWorld.ALTAR.m_7918_(2, -1, 2), Blocks.f_50723_.m_49966_());
        world.level.m_46597_(TestWorld.ALTAR.m_7918_(-2, 3, -2), Blocks.f_50016_.m_49966_());
        world.useAltar(world.player);
        world.level.m_46597_(TestWorld.ALTAR.m_7918_(2, -1, 2), Blocks.f_50075_.m_49966_());
        world.useAltar(world.player);
        // subList(1, 3) skips the base message from the first use; the offsets 2, -1, 2 and -2, 3,
        // -2 showing up as 2, 64, 2 and -2, 68, -2 place TestWorld.ALTAR at 0, 65, 0.
        assertEquals(List.of("The altar is missing an iron block pillar at 2, 64, 2", "The altar is missing a lightning rod at -2, 68, -2"),
                TestWorld.messages(world.player).subList(1, 3));
    }

    @Test
    void completeStructureNeedsAGrimoireCarried() {
        world.buildAltar();
        // With the structure complete and no grimoire anywhere on the player, the use yields only
        // this one message.
        world.useAltar(world.player);
        assertEquals(List.of("You must carry the Veil Grimoire to use the altar"), TestWorld.messages(world.player));
        assertNull(world.player.f_36096_);
        // The grimoire counts in the off hand too; it doesn't have to be in the main hand or the
        // inventory.
        world.player.m_21008_(InteractionHand.OFF_HAND, TestWorld.grimoire());
        world.useAltar(world.player);
        assertTrue(world.player.f_36096_ instanceof VeilAltarMenu);
    }

    @Test
    void firstUseActivatesWithLightningThenOpensMenuAndScreen() {
        VeilAltarMenu menu = openMenu();
        VeilAltarBlockEntity altar = (VeilAltarBlockEntity) world.level.m_7702_(TestWorld.ALTAR);
        assertTrue(altar.isActivated());
        // The first use brings down four bolts, all visual only, at y 69, four above the altar's y
        // 65.
        assertEquals(4, bolts().size());
        assertTrue(bolts().stream().allMatch(LightningBolt::isVisualOnly));
        assertEquals(69.0, bolts().get(0).m_20186_());
        // The client screen wraps menu.remote, the client copy, not the server menu that openMenu
        // returned.
        assertTrue(Minecraft.m_91087_().f_91080_ instanceof VeilAltarScreen screen && screen.m_6262_() == menu.remote);
        assertTrue(world.level.sounds.contains(ModSounds.ALTAR_OPEN.get()));

        // A second use of an already activated altar adds no bolts and still opens the menu.
        world.useAltar(world.player);
        assertEquals(4, bolts().size());
        assertTrue(world.player.f_36096_ instanceof VeilAltarMenu);
    }

    @Test
    void replacingTheAltarDropsItsSlots() {
        VeilAltarBlockEntity altar = world.buildAltar();
        // Slot 0 holds the grimoire and slots 1 to 3 hold f_42579_ stacks of 1, 2 and 3, so the
        // drop order can be read back from the counts.
        altar.getItemHandler().setStackInSlot(0, TestWorld.grimoire());
        for (int slot = 1; slot <= 3; slot++) altar.getItemHandler().setStackInSlot(slot, TestWorld.stack(Items.f_42579_, slot));
        // Replacing the altar block drops all four slots as item entities in slot order and
        // removes the block entity.
        world.level.m_46597_(TestWorld.ALTAR, Blocks.f_50016_.m_49966_());
        List<ItemStack> dropped = world.level.m_45976_(ItemEntity.class, new AABB(-2, 60, -2, 2, 70, 2)).stream().map(ItemEntity::m_32055_).toList();
        assertEquals(4, dropped.size());
        assertTrue(dropped.get(0).m_150930_(ModItems.VEIL_GRIMOIRE.get()));
        assertEquals(List.of(1, 2, 3), dropped.subList(1, 4).stream().map(ItemStack::m_41613_).toList());
        assertNull(world.level.m_7702_(TestWorld.ALTAR));
    }

    @Test
    void blockEntitySavesAndLoadsSlotsAndActivation() {
        VeilAltarBlockEntity altar = world.buildAltar();
        altar.getItemHandler().setStackInSlot(0, TestWorld.grimoire());
        altar.getItemHandler().setStackInSlot(2, TestWorld.stack(ModItems.VEIL_SHARD.get(), 5));
        altar.setActivated(true);
        // A new block entity with the same state is given altar.m_187480_() through m_142466_;
        // activation, the grimoire in slot 0 and the five shards in slot 2 come back, and slot 1,
        // never filled, stays empty.
        VeilAltarBlockEntity loaded = new VeilAltarBlockEntity(TestWorld.ALTAR, altar.m_58900_());
        loaded.m_142466_(altar.m_187480_());
        assertTrue(loaded.isActivated());
        assertTrue(loaded.getItemHandler().getStackInSlot(0).m_150930_(ModItems.VEIL_GRIMOIRE.get()));
        assertEquals(5, loaded.getItemHandler().getStackInSlot(2).m_41613_());
        assertTrue(loaded.getItemHandler().getStackInSlot(1).m_41619_());
    }

    @Test
    void slotsTakeGrimoireAloneAndOfferingsOnlyWithABranch() {
        VeilAltarMenu menu = openMenu();
        ItemStack beef = TestWorld.stack(Items.f_42579_, 1);
        // Slot 0 accepts only the grimoire; slot 1 refuses an offering while no branch is chosen.
        assertTrue(menu.f_38839_.get(0).m_5857_(TestWorld.grimoire()));
        assertFalse(menu.f_38839_.get(0).m_5857_(beef));
        assertFalse(menu.f_38839_.get(1).m_5857_(beef));
        // Choosing the temporal branch needs the grimoire in slot 0; once chosen, slot 3 takes
        // offerings such as f_42579_ but refuses the grimoire.
        menu.f_38839_.get(0).m_5852_(TestWorld.grimoire());
        menu.m_6366_(world.player, VeilAltarMenu.BUTTON_CHOOSE_TEMPORAL);
        assertTrue(menu.f_38839_.get(3).m_5857_(beef));
        assertFalse(menu.f_38839_.get(3).m_5857_(TestWorld.grimoire()));
    }

    @Test
    void buttonsNeedTheGrimoireAndUnknownIdsAreRefused() {
        VeilAltarMenu menu = openMenu();
        // Without the grimoire the click still returns true, but the branch stays BRANCH_NONE.
        assertTrue(menu.m_6366_(world.player, VeilAltarMenu.BUTTON_CHOOSE_INFINITE));
        assertEquals(VeilAltarMenu.BRANCH_NONE, menu.getBranch());
        menu.f_38839_.get(0).m_5852_(TestWorld.grimoire());
        menu.m_6366_(world.player, VeilAltarMenu.BUTTON_CHOOSE_INFINITE);
        assertEquals(VeilAltarMenu.BRANCH_INFINITE, menu.getBranch());
        // BUTTON_BACK followed by another choice switches the branch; 7, an id with no button,
        // returns false.
        menu.m_6366_(world.player, VeilAltarMenu.BUTTON_BACK);
        menu.m_6366_(world.player, VeilAltarMenu.BUTTON_CHOOSE_TEMPORAL);
        assertEquals(VeilAltarMenu.BRANCH_TEMPORAL, menu.getBranch());
        assertFalse(menu.m_6366_(world.player, 7));

        // For a player in a Level built with true as its last argument, the click returns true but
        // BUTTON_BACK leaves the branch as it was, so only the server-side player changes it.
        Player onClient = new Player(new Level(Level.f_46428_, 0, List.of(), true)) {};
        assertTrue(menu.m_6366_(onClient, VeilAltarMenu.BUTTON_BACK));
        assertEquals(VeilAltarMenu.BRANCH_TEMPORAL, menu.getBranch());
    }

    @Test
    void shiftClickMovesBetweenAltarAndPlayer() {
        VeilAltarMenu menu = openMenu();
        // Slot 39 is f_35974_ index 8, where openMenu put the grimoire: the four altar slots come
        // first, then 27 slots, then the hotbar, so index 8 lands at 4 + 27 + 8. Shift-clicking it
        // moves the grimoire into the altar.
        int grimoireSlot = 4 + 27 + 8;
        assertTrue(menu.m_7648_(world.player, grimoireSlot).m_150930_(ModItems.VEIL_GRIMOIRE.get()));
        assertTrue(menu.hasGrimoire());
        assertTrue(world.player.m_150109_().f_35974_.get(8).m_41619_());

        // f_35974_ index 9 is menu slot 4. Before a branch is chosen the offering can't move, so
        // the call returns an empty stack and all 10 stay; after choosing temporal, all 10 move
        // into altar slot 1.
        world.player.m_150109_().f_35974_.set(9, TestWorld.stack(Items.f_42579_, 10));
        assertTrue(menu.m_7648_(world.player, 4).m_41619_());
        assertEquals(10, world.player.m_150109_().f_35974_.get(9).m_41613_());
        menu.m_6366_(world.player, VeilAltarMenu.BUTTON_CHOOSE_TEMPORAL);
        menu.m_7648_(world.player, 4);
        assertEquals(10, menu.f_38839_.get(1).m_7993_().m_41613_());

        // Shift-clicking altar slot 0 sends the grimoire back to the now empty f_35974_ index 8.
        menu.m_7648_(world.player, 0);
        assertFalse(menu.hasGrimoire());
        assertTrue(world.player.m_150109_().f_35974_.get(8).m_150930_(ModItems.VEIL_GRIMOIRE.get()));
    }

    @Test
    void menuStaysValidOnlyWhileAltarPlayerAndStructureHold() {
        VeilAltarMenu menu = openMenu();
        // m_6875_ turns false when the player moves to z 10, when the top at offset 2, 3, 2 is
        // removed, and when the altar itself is gone; one tick after it fails, both the player's
        // menu and the client screen are closed.
        assertTrue(menu.m_6875_(world.player));
        world.player.m_6027_(0.5, 65, 10);
        assertFalse(menu.m_6875_(world.player));
        world.player.m_6027_(0.5, 65, 3.5);
        world.level.m_46597_(TestWorld.ALTAR.m_7918_(2, 3, 2), Blocks.f_50016_.m_49966_());
        assertFalse(menu.m_6875_(world.player));
        world.tick(1);
        assertNull(world.player.f_36096_);
        assertNull(Minecraft.m_91087_().f_91080_);
        world.level.m_46597_(TestWorld.ALTAR, Blocks.f_50016_.m_49966_());
        assertFalse(menu.m_6875_(world.player));
    }

    @Test
    void clientMenuWrapsTheAltarAndFollowsTheBranch() {
        VeilAltarMenu menu = openMenu();
        VeilAltarMenu client = (VeilAltarMenu) menu.remote;
        // A grimoire put into the server menu's slot 0 shows on the client copy at once, while the
        // branch reaches the client only after a tick.
        menu.f_38839_.get(0).m_5852_(TestWorld.grimoire());
        assertTrue(client.hasGrimoire());
        menu.m_6366_(world.player, VeilAltarMenu.BUTTON_CHOOSE_INFINITE);
        world.tick(1);
        assertEquals(VeilAltarMenu.BRANCH_INFINITE, client.getBranch());
        // A menu built from a buffer naming a position with no altar still constructs and reports
        // no grimoire.
        BlockPos nowhere = new BlockPos(40, 65, 40);
        assertFalse(new VeilAltarMenu(2, world.player.m_150109_(), new FriendlyByteBuf().m_130064_(nowhere)).hasGrimoire());
    }
}
