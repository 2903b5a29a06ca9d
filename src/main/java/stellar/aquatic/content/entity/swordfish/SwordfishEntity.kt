/*
 * A swimming fish that a player can ride after feeding it a tagged item, and that steers by the
 * rider's look direction while in water. mobInteract attaches the rider, and each tick the server
 * copies that rider into the synced IS_RIDDEN flag and moves the fish along the rider's gaze.
 * While a rider is attached, isEffectiveAi returns false, which switches off the normal
 * goal-driven swimming. WATER_TICKS counts down once the fish leaves water and gates dismounting.
 * baseTick handles the fish losing air and drowning on land.
 */
package stellar.aquatic.content.entity.swordfish

import net.minecraft.core.BlockPos
import net.minecraft.network.syncher.EntityDataAccessor
import net.minecraft.network.syncher.EntityDataSerializers
import net.minecraft.network.syncher.SynchedEntityData
import net.minecraft.server.level.ServerPlayer
import net.minecraft.sounds.SoundEvent
import net.minecraft.sounds.SoundEvents
import net.minecraft.sounds.SoundSource
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResult
import net.minecraft.world.entity.AnimationState
import net.minecraft.world.entity.EntitySelector
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.MoverType
import net.minecraft.world.entity.Pose
import net.minecraft.world.entity.ai.attributes.Attributes
import net.minecraft.world.entity.ai.control.SmoothSwimmingLookControl
import net.minecraft.world.entity.ai.control.SmoothSwimmingMoveControl
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal
import net.minecraft.world.entity.ai.goal.PanicGoal
import net.minecraft.world.entity.ai.goal.RandomSwimmingGoal
import net.minecraft.world.entity.ai.util.DefaultRandomPos
import net.minecraft.world.entity.animal.AbstractFish
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items
import net.minecraft.world.level.Level
import net.minecraft.world.level.pathfinder.PathComputationType
import net.minecraft.world.level.pathfinder.PathType
import net.minecraft.world.phys.Vec3
import net.neoforged.neoforge.network.PacketDistributor
import stellar.aquatic.content.entity.AquaticAnimal
import stellar.aquatic.content.entity.ai.FleeLocationGoal
import stellar.aquatic.content.network.S2CSwordfishBoostStart
import stellar.aquatic.index.AquaticAttachments
import stellar.aquatic.index.AquaticTags
import stellar.ether.api.EntityRef
import stellar.ether.api.rendering.lerp.ExponentialResolver
import stellar.ether.api.rendering.lerp.Lerp
import kotlin.math.max

class SwordfishEntity(type: EntityType<out SwordfishEntity>, level: Level) : AbstractFish(type, level) {
    val flop = AnimationState()
    val swim = AnimationState()

    /**
     * Smooths the pitch on the client with an exponential factor of .2 per step.
     */
    val clientPitch = Lerp(ExponentialResolver(.2f))

    val rider = EntityRef(Player::class.java)
    val lastRider = EntityRef(Player::class.java)

    /**
     * Counts down by one each tick and stops at zero. While it is nonzero, the flee goal can run,
     * travel speeds up, and feeding is refused.
     */
    var runTime = 0

    init {
        setPathfindingMalus(PathType.WATER, 0f)
        // A malus of -1 makes walkable and open tiles unusable for paths, so routes stay in water,
        // which costs nothing.
        setPathfindingMalus(PathType.WALKABLE, -1f)
        setPathfindingMalus(PathType.OPEN, -1f)
        moveControl = SmoothSwimmingMoveControl(
            this,
            85,
            10,
            .02f,
            .1f,
            true
        )
        lookControl = SmoothSwimmingLookControl(this, 10)
    }

    override fun defineSynchedData(builder: SynchedEntityData.Builder) {
        super.defineSynchedData(builder)
        builder.define(IS_RIDDEN, false)
        builder.define(WATER_TICKS, 0)
    }

    /**
     * Lower numbers win, so panic comes first, then fleeing from the last rider's position, then
     * avoiding players, then random swimming.
     */
    override fun registerGoals() {
        goalSelector.addGoal(0, PanicGoal(this, 1.8))
        goalSelector.addGoal(
            2,
            AvoidEntityGoal(this, Player::class.java, 8f, 1.6, 1.4, EntitySelector.NO_SPECTATORS)
        )
        goalSelector.addGoal(
            1,
            FleeLocationGoal(
                this,
                { lastRider.get(level())?.position() },
                { runTime != 0 },
                1.5,
                24f,
                32f
            )
        )
        goalSelector.addGoal(4, object : RandomSwimmingGoal(this, 1.0, 40) {
            override fun canUse(): Boolean = canRandomSwim() && super.canUse()
        })
        goalSelector.addGoal(6, object : RandomSwimmingGoal(this, 1.0, 5) {
            override fun getPosition(): Vec3? {
                // Draws up to ten more positions until one is pathfindable as water. If every draw
                // fails, the last one is returned anyway, and a null draw ends the loop at once.
                var pos = DefaultRandomPos.getPos(mob, 15, 15)
                var i = 0
                while (pos != null && !mob.level().getBlockState(BlockPos.containing(pos)).isPathfindable(PathComputationType.WATER) && i++ < 10) {
                    pos = DefaultRandomPos.getPos(mob, 15, 15)
                }
                return pos
            }
        })
    }

    fun canDismountRider(): Boolean {
        // Allows dismounting only once the fish has been out of water for a while
        return entityData.get(WATER_TICKS) == 0
    }

    override fun baseTick() {
        // Saves the air before super.baseTick so the loss on land builds up from this value,
        // whatever super does with air.
        val air = airSupply
        super.baseTick()
        if (isAlive && !isInWaterOrBubble) {
            airSupply = air - 1
            // Once the air reaches the drowning threshold, it is set back to zero and drowning
            // damage is dealt, so the fish is hurt again after each further full countdown.
            if (airSupply == AquaticAnimal.DROWN_AIR_THRESHOLD) {
                airSupply = 0
                hurt(damageSources().drown(), AquaticAnimal.DROWN_DAMAGE)
            }
        } else {
            airSupply = AquaticAnimal.MAX_AIR_SUPPLY
        }
    }

    override fun tick() {
        super.tick()
        runTime = max(runTime - 1, 0)

        // Counts down every tick but is put back to 80 while in water, so the fish must stay out
        // of water for 80 straight ticks before it reaches zero.
        entityData.set(WATER_TICKS, (entityData.get(WATER_TICKS) - 1).coerceAtLeast(0))
        if (isInWater) {
            entityData.set(WATER_TICKS, 80)
            flop.stop()
            swim.startIfStopped(tickCount)
        } else {
            swim.stop()
            flop.startIfStopped(tickCount)
        }

        // The server's rider decides; clients keep the synced value.
        if (!level().isClientSide) entityData.set(IS_RIDDEN, rider.isPresent)

        // Only the server steers. It faces the fish the way the rider faces and moves it along the
        // rider's look vector. With a movement speed of 1.0, that is about 0.465 blocks per tick.
        if (!level().isClientSide && rider.isPresent && isInWater) {
            val riderEntity = rider.get(level())!!
            setRot(
               riderEntity.yRot,
               riderEntity.xRot
            )
            move(
                MoverType.PLAYER,
                riderEntity.lookAngle.scale(getAttributeValue(Attributes.MOVEMENT_SPEED) / 2.15),
            )
        }
    }

    /**
     * Returning false while ridden stops the goals and the first branch of travel, so the rider
     * steering in tick drives the fish.
     */
    override fun isEffectiveAi(): Boolean {
        return super.isEffectiveAi() && !rider.isPresent
    }

    override fun travel(travelVector: Vec3) {
        // Adds acceleration along the input, scales the motion by .9 each tick as drag, and lets
        // the fish sink slowly when it has no target.
        if (isEffectiveAi && isInWater) {
            moveRelative(
                if (rider.isPresent || runTime != 0) .035f else .01f,
                travelVector
            )
            move(MoverType.SELF, deltaMovement)
            deltaMovement = deltaMovement.scale(.9)
            if (target == null) {
                deltaMovement = deltaMovement.add(0.0, -.005, 0.0)
            }
        } else {
            super.travel(travelVector)
        }
    }

    override fun getMaxSpawnClusterSize(): Int = 8

    override fun getFlopSound(): SoundEvent = SoundEvents.SALMON_FLOP

    /**
     * Returns an empty stack, so catching this fish with a bucket gives nothing.
     */
    override fun getBucketItemStack(): ItemStack = Items.AIR.defaultInstance

    override fun mobInteract(player: Player, hand: InteractionHand): InteractionResult {
        val item = player.getItemInHand(hand)
        // Mounting needs the server side, a tagged item in hand, no current rider, a player who is
        // not already riding a swordfish, and no flee countdown. Every other case, including the
        // client, returns FAIL.
        if (!level().isClientSide && item.`is`(AquaticTags.swordfish_consumable) &&
            !rider.isPresent &&
            !player.getData(AquaticAttachments.player_riding_swordfish) &&
            runTime == 0
        ) {
            // Players with infinite materials keep their item. Everyone else has it swapped for a
            // water bucket.
            if (!player.hasInfiniteMaterials()) {
                player.setItemInHand(
                    hand,
                    Items.WATER_BUCKET.defaultInstance
                )
            }
            PacketDistributor.sendToPlayer(player as ServerPlayer, S2CSwordfishBoostStart(id))
            // Clears lastRider so the flee goal has no position to run from while this player
            // rides.
            lastRider.set(null)
            rider.set(player)
            player.setData(AquaticAttachments.player_riding_swordfish, true)
            player.setForcedPose(Pose.SWIMMING)
            level().playSound(
                this,
                onPos,
                SoundEvents.GENERIC_EAT,
                SoundSource.AMBIENT,
                1f,
                1f
            )
            return InteractionResult.SUCCESS
        }
        return InteractionResult.FAIL
    }

    companion object {
        val IS_RIDDEN: EntityDataAccessor<Boolean> =
            SynchedEntityData.defineId(
                SwordfishEntity::class.java,
                EntityDataSerializers.BOOLEAN
            )

        val WATER_TICKS: EntityDataAccessor<Int> =
            SynchedEntityData.defineId(
                SwordfishEntity::class.java,
                EntityDataSerializers.INT
            )
    }
}
