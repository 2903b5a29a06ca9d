// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.sounds.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.ai.control.*;
import net.minecraft.world.entity.ai.goal.*;
import net.minecraft.world.entity.ai.navigation.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.pathfinder.*;

public class Mob extends LivingEntity {
    public final GoalSelector goalSelector = new GoalSelector(), targetSelector = new GoalSelector();
    public MoveControl moveControl = new MoveControl(this);
    public LookControl lookControl = new LookControl(this);
    public PathNavigation navigation;
    private final Map<PathType, Float> pathfindingMalus = new EnumMap<>(PathType.class);
    private LivingEntity target;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        navigation = createNavigation(level);
        if (!level.isClientSide) registerGoals();
    }

    public static AttributeSupplier.Builder createMobAttributes() { return createLivingAttributes().add(Attributes.FOLLOW_RANGE, 16).add(Attributes.ATTACK_DAMAGE); }
    protected void registerGoals() {}
    protected PathNavigation createNavigation(Level level) { return new PathNavigation(this, level); }
    public LivingEntity getTarget() { return target; }
    public void setTarget(LivingEntity t) { target = t; }
    public float getPathfindingMalus(PathType t) { return pathfindingMalus.getOrDefault(t, t.malus); }
    public void setPathfindingMalus(PathType t, float malus) { pathfindingMalus.put(t, malus); }
    public int getMaxSpawnClusterSize() { return 4; }
    public boolean requiresCustomPersistence() { return false; }
    public boolean removeWhenFarAway(double distanceToClosestPlayer) { return true; }
    public boolean checkSpawnObstruction(LevelReader level) { return level.isUnobstructed(this); }
    public boolean canBeLeashed() { return true; }
    public int getAmbientSoundInterval() { return 80; }
    protected SoundEvent getAmbientSound() { return null; }
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, SpawnGroupData data) { return data; }
    public InteractionResult mobInteract(Player player, InteractionHand hand) { return InteractionResult.PASS; }
    /**
     * Only the attack damage is dealt here, while Minecraft's version also applies attack
     * knockback and the held weapon's enchantment effects.
     */
    public boolean doHurtTarget(Entity e) { return e.hurt(damageSources().mobAttack(this), (float) getAttributeValue(Attributes.ATTACK_DAMAGE)); }

    /** Runs targets and goals, then navigation and controls, then travels. */
    @Override public void aiStep() {
        if (target != null && !target.isAlive()) target = null;
        // Goals are re-chosen every tick here, while Minecraft re-chooses them every other tick
        // and in between ticks only the running goals that ask for it.
        if (isEffectiveAi()) {
            targetSelector.tick();
            goalSelector.tick();
            navigation.tick();
            moveControl.tick();
            lookControl.tick();
        }
        super.aiStep();
    }
}
