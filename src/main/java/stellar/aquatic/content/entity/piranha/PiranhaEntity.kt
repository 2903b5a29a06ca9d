/*
 * Defines a schooling piranha whose AI mixes panic, melee bites, player avoidance, leader
 * following and random swimming. Followers copy their leader's target through an inline goal.
 * Leaders or lone fish choose weakened prey or, every fifth server tick, a nearby creature that
 * was just hurt, and any target a follower picks is pushed to its leader. In water it uses its own
 * damped swim physics. Each tick it mirrors follower status into synced data and switches between
 * swim and flop animations.
 */
package stellar.aquatic.content.entity.piranha

import net.minecraft.network.syncher.EntityDataAccessor
import net.minecraft.network.syncher.EntityDataSerializers
import net.minecraft.network.syncher.SynchedEntityData
import net.minecraft.server.level.ServerLevel
import net.minecraft.sounds.SoundEvent
import net.minecraft.sounds.SoundEvents
import net.minecraft.tags.FluidTags
import net.minecraft.world.damagesource.DamageSource
import net.minecraft.world.entity.AgeableMob
import net.minecraft.world.entity.AnimationState
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.EntitySelector
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.MoverType
import net.minecraft.world.entity.ai.control.SmoothSwimmingLookControl
import net.minecraft.world.entity.ai.control.SmoothSwimmingMoveControl
import net.minecraft.world.entity.ai.goal.Goal
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal
import net.minecraft.world.entity.ai.goal.PanicGoal
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level
import net.minecraft.world.phys.Vec3

import stellar.aquatic.content.entity.AquaticSchoolingFish
import stellar.aquatic.content.entity.ai.FollowFlockLeaderGoal
import stellar.aquatic.index.AquaticItems
import stellar.ether.api.rendering.lerp.ExponentialResolver
import stellar.ether.api.rendering.lerp.Lerp

/**
 * A bite broadcasts entity event 4, which plays the bite on clients; see handleEntityEvent.
 */
class PiranhaEntity(type: EntityType<out PiranhaEntity>, level: Level) : AquaticSchoolingFish(type, level) {
    companion object {
        /**
         * Synced copy of isFollower, rewritten every server tick; registered with false in
         * defineSynchedData.
         */
        val HAS_LEADER: EntityDataAccessor<Boolean> = SynchedEntityData.defineId(PiranhaEntity::class.java, EntityDataSerializers.BOOLEAN)
    }

    override fun defineSynchedData(builder: SynchedEntityData.Builder) {
        super.defineSynchedData(builder)
        builder.define(HAS_LEADER, false)
    }

    val flop = AnimationState(); val swim = AnimationState(); val flop2 = AnimationState(); val bite = AnimationState(); val open_jaw = AnimationState()
    val clientPitch = Lerp(ExponentialResolver(0.2f))
    /**
     * Counts ticks since the last bite: it is reset to 0 on attack and on event 4, and incremented
     * every tick.
     */
    var lastAttackTick: Int = 0

    init {
        // Pitch turns up to 85 and yaw up to 10 degrees per tick; the speed modifier is 0.2 in
        // water and 0.1 outside it.
        moveControl = SmoothSwimmingMoveControl(this, 85, 10, 0.2f, 0.1f, true)
        lookControl = SmoothSwimmingLookControl(this, 10)
    }

    override fun registerGoals() {
        goalSelector.addGoal(0, PanicGoal(this, 3.0))
        goalSelector.addGoal(2, MeleeAttackGoal(this, 3.0, true))
        goalSelector.addGoal(3, PiranhaAvoidPlayerGoal(this, Player::class.java, EntitySelector.NO_SPECTATORS::test))
        goalSelector.addGoal(4, FollowFlockLeaderGoal(this))
        goalSelector.addGoal(5, PiranhaRandomSwimGoal(this))
        // Followers take over the target of their school leader
        targetSelector.addGoal(0, object : Goal() {
            override fun canUse(): Boolean = isFollower
            override fun canContinueToUse(): Boolean = canUse()
            override fun tick() { this@PiranhaEntity.target = this@PiranhaEntity.leader?.target }
        })
        // Prey must be under half its max health, for example below 10 of 20, and must pass
        // canTarget.
        targetSelector.addGoal(1, PiranhaPreyTargetGoal(this, LivingEntity::class.java, { e -> e.health < e.maxHealth * 0.5f && canTarget(e) }))
    }

    /**
     * Excludes other piranhas, armor stands, wardens, creative or spectator players, invulnerable
     * or dead entities, and allies.
     */
    private fun canTarget(e: LivingEntity) =
        e !is PiranhaEntity && e.type != EntityType.ARMOR_STAND && e.type != EntityType.WARDEN && EntitySelector.NO_CREATIVE_OR_SPECTATOR.test(e) && !e.isInvulnerable && e.isAlive && !isAlliedTo(e)

    private fun setPackTarget(e: LivingEntity) {
        target = e
        // A follower also hands the target to its leader, and the follower goal then copies that
        // target to the rest of the school.
        if (isFollower) leader?.target = e
    }

    override fun getMaxSpawnClusterSize() = 8
    override val maxSchoolSize = 24

    override fun travel(travelVector: Vec3) {
        if (isEffectiveAi && isInWater) {
            // Hunting fish accelerate by 0.025 per tick instead of 0.01, and their motion is
            // damped by 0.9 each tick.
            moveRelative(if (target != null) 0.025f else 0.01f, travelVector)
            move(MoverType.SELF, deltaMovement)
            // Slowly sink while idle, faster when near the water surface
            deltaMovement = deltaMovement.scale(0.9).add(0.0, when {
                target != null -> 0.0
                // Vertical drift settles near v = 0.9v + d: about -0.05 per tick with water above,
                // and about -0.3 without it.
                level().getFluidState(blockPosition().above()).`is`(FluidTags.WATER) -> -0.005
                else -> -0.03
            }, 0.0)
        } else super.travel(travelVector)
    }

    /**
     * Resets the bite counter, tells clients to play the bite, then leaves the damage to the
     * superclass.
     */
    override fun doHurtTarget(entity: Entity): Boolean { lastAttackTick = 0; level().broadcastEntityEvent(this, 4); playSound(SoundEvents.FOX_BITE, 1f, voicePitch); return super.doHurtTarget(entity) }

    override fun hurt(source: DamageSource, amount: Float): Boolean {
        (source.entity as? LivingEntity)?.let { attacker -> if (canTarget(attacker)) setPackTarget(attacker) }
        return super.hurt(source, amount)
    }

    override fun tick() {
        super.tick()
        lastAttackTick++
        if (!level().isClientSide) {
            entityData.set(HAS_LEADER, isFollower)
            // On every fifth tick without a target, adopts the first entity within 16 blocks that
            // is flashing from damage (hurtTime above 0) and passes canTarget.
            if (target == null && tickCount % 5 == 0) level().getEntitiesOfClass(LivingEntity::class.java, boundingBox.inflate(16.0)) { it.hurtTime > 0 && canTarget(it) }.firstOrNull()?.let { setPackTarget(it) }
        }
        // Runs on both sides; startIfStopped keeps an animation that is already running from
        // restarting each tick.
        if (isInWater) { flop.stop(); swim.startIfStopped(tickCount) } else { swim.stop(); flop.startIfStopped(tickCount) }
    }

    // Event 4 is broadcast on attack and starts the bite animation
    override fun handleEntityEvent(id: Byte) { if (id == 4.toByte()) { lastAttackTick = 0; bite.start(tickCount) } else super.handleEntityEvent(id) }

    override fun getBreedOffspring(level: ServerLevel, partner: AgeableMob): AgeableMob? = null
    override fun isFood(stack: ItemStack): Boolean = false
    override fun getBucketItemStack(): ItemStack = AquaticItems.piranhaBucket.create()

    override fun getAmbientSound(): SoundEvent = SoundEvents.SALMON_AMBIENT
    override fun getDeathSound(): SoundEvent = SoundEvents.SALMON_DEATH
    override fun getHurtSound(damageSource: DamageSource): SoundEvent = SoundEvents.SALMON_HURT
    override fun getFlopSound(): SoundEvent = SoundEvents.SALMON_FLOP
    protected override fun getSwimSound(): SoundEvent = SoundEvents.FISH_SWIM
}
