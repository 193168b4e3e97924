// Stand-in for Minecraft's Player (host; not rebuilt).
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    @Nullable public AbstractContainerMenu f_36096_; // containerMenu
    public boolean spectator;
    /** Every displayClientMessage, as the client would show it. */
    public final List<Message> messages = new ArrayList<>();

    public record Message(Component text, boolean actionBar) {}

    protected Player(Level level) {
        super(EntityType.f_20532_, level);
    }

    public Inventory m_150109_() { return inventory; } // getInventory
    public Abilities m_150110_() { return abilities; } // getAbilities
    @Override public boolean m_5833_() { return spectator; } // isSpectator
    /**
     * Fixed at 1.62 here; the game lowers it while crouching.
     */
    @Override public float m_20192_() { return 1.62F; } // getEyeHeight

    public void m_5661_(Component message, boolean actionBar) { messages.add(new Message(message, actionBar)); } // displayClientMessage

    @Override public ItemStack m_21120_(InteractionHand hand) { // getItemInHand
        return hand == InteractionHand.MAIN_HAND ? inventory.f_35974_.get(inventory.f_35977_) : inventory.f_35976_.get(0);
    }

    @Override public void m_21008_(InteractionHand hand, ItemStack stack) { // setItemInHand
        if (hand == InteractionHand.MAIN_HAND) inventory.f_35974_.set(inventory.f_35977_, stack);
        else inventory.f_35976_.set(0, stack);
    }

    /** A hit with the main-hand item: 1 plus a sword's damage; a sword that hits runs its hurtEnemy. */
    public void m_5706_(Entity target) { // attack
        ItemStack weapon = m_21205_();
        // Ignores attack cooldown, critical hits, sweeping and enchantments, which the game's
        // attack applies.
        float damage = 1.0F + (weapon.m_41720_() instanceof SwordItem sword ? sword.m_43299_() : 0.0F);
        if (target.m_6469_(m_269291_().m_269075_(this), damage) && target instanceof LivingEntity living && !weapon.m_41619_()) {
            weapon.m_41720_().m_7579_(weapon, living, this);
        }
    }
}
