// Stand-in for Minecraft's Mob (host; not rebuilt): its goals run each server tick (no pathfinding).
package net.minecraft.world.entity;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public abstract class Mob extends LivingEntity {
    protected final GoalSelector f_21345_ = new GoalSelector(); // goalSelector
    protected final GoalSelector f_21346_ = new GoalSelector(); // targetSelector
    protected int f_21364_; // xpReward
    private final PathNavigation navigation = new PathNavigation();
    @Nullable private LivingEntity target;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        if (level != null && !level.f_46443_) m_8099_();
    }

    protected void m_8099_() {} // registerGoals

    public PathNavigation m_21573_() { return navigation; } // getNavigation
    @Nullable public LivingEntity m_5448_() { return target; } // getTarget
    public void m_6710_(@Nullable LivingEntity target) { this.target = target; } // setTarget
    /**
     * Empty in this stub; the game stores the chance that the item in that slot drops when the mob
     * dies.
     */
    public void m_21409_(EquipmentSlot slot, float chance) {} // setDropChance

    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, // finalizeSpawn
                                  @Nullable SpawnGroupData spawnData, @Nullable CompoundTag tag) {
        return spawnData;
    }

    public boolean m_7327_(Entity target) { // doHurtTarget
        // Only the attack-damage attribute is dealt here; the game also adds enchantment damage,
        // knockback and fire aspect.
        return target.m_6469_(m_269291_().m_269333_(this), (float) m_21133_(Attributes.f_22281_));
    }

    @Override public void m_8107_() { // aiStep
        super.m_8107_();
        if (!m_9236_().f_46443_) {
            f_21346_.tick();
            f_21345_.tick();
            m_8024_();
        }
    }

    protected void m_8024_() {} // customServerAiStep

    public boolean m_6785_(double distanceToClosestPlayer) { return true; } // removeWhenFarAway
    protected boolean m_8028_() { return false; } // shouldDespawnInPeaceful

    /** Gone when the nearest player is more than 128 blocks away and the mob may be removed far away. */
    public void m_6043_() { // checkDespawn
        double nearest = Double.MAX_VALUE;
        for (Player player : m_9236_().m_6907_()) nearest = Math.min(nearest, m_20280_(player));
        // With no player in the level, nearest stays at Double.MAX_VALUE, so the mob is removed
        // here; the game leaves it alone when it finds no player.
        if (nearest > 128 * 128 && m_6785_(nearest)) m_146870_();
    }

    @Nullable protected SoundEvent m_7515_() { return null; } // getAmbientSound

    public void m_8032_() {} // playAmbientSound
}
