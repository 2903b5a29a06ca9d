/*
 * Gives fish water-bound pathing and swimming, bucket pickup, and flopping when stranded on land.
 * Bucket origin is stored in synced entity data under FROM_BUCKET and copied to and from save
 * data. That flag keeps bucket-released fish persistent and stops them from despawning. Each tick,
 * travel pushes the fish gently through water with damping and a slight sink, while aiStep throws
 * a grounded fish upward before the normal AI step runs.
 */
package stellar.aquatic.content.entity

import net.minecraft.core.BlockPos
import net.minecraft.nbt.CompoundTag
import net.minecraft.network.syncher.EntityDataAccessor
import net.minecraft.network.syncher.EntityDataSerializers
import net.minecraft.network.syncher.SynchedEntityData
import net.minecraft.sounds.SoundEvent
import net.minecraft.sounds.SoundEvents
import net.minecraft.util.Mth
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResult
import net.minecraft.world.entity.EntitySelector
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.MoverType
import net.minecraft.world.entity.ai.control.SmoothSwimmingLookControl
import net.minecraft.world.entity.ai.control.SmoothSwimmingMoveControl
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal
import net.minecraft.world.entity.ai.goal.PanicGoal
import net.minecraft.world.entity.ai.navigation.PathNavigation
import net.minecraft.world.entity.ai.navigation.WaterBoundPathNavigation
import net.minecraft.world.entity.animal.Bucketable
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.level.pathfinder.PathType
import net.minecraft.world.phys.Vec3
import stellar.aquatic.content.entity.ai.FishSwimGoal

/**
 * The fish abstract class that other fish extend from.
 */
abstract class AquaticFish(type: EntityType<out AquaticFish>, level: Level) : AquaticAnimal(type, level), Bucketable {
  /**
   * Water costs nothing, and a malus of -1 makes walkable and open cells impassable, so paths stay
   * in water.
   */
  init {
    this.setPathfindingMalus(PathType.WATER, 0.0f);
    this.setPathfindingMalus(PathType.WALKABLE, -1.0f);
    this.setPathfindingMalus(PathType.OPEN, -1.0f);

    this.moveControl = SmoothSwimmingMoveControl(this, 85, 10, 0.02f, 0.1f, true);
    this.lookControl = SmoothSwimmingLookControl(this, 10);
  }

  /**
   * A fish released from a bucket stays persistent even when the superclass would not require it.
   */
  override fun requiresCustomPersistence(): Boolean = super.requiresCustomPersistence() || fromBucket()

  /**
   * This forces all ai fish to be removed if no players are nearby, or not remove it if it is named or came from a bucket.
   */
  override fun removeWhenFarAway(distanceToClosestPlayer: Double): Boolean = !fromBucket() && !hasCustomName()

  /**
   * The max cluster size for this fish. Can be overridden if needed.
   */
  override fun getMaxSpawnClusterSize(): Int = DEFAULT_MAX_CLUSTER_SIZE

  override fun defineSynchedData(builder: SynchedEntityData.Builder) {
    super.defineSynchedData(builder)
    // The key has to be defined here before fromBucket or setFromBucket use it; its default of
    // false means newly spawned fish count as wild.
    builder.define(FROM_BUCKET, false)
  }

  /**
   * Gets whether this fish is from a bucket.
   */
  override fun fromBucket(): Boolean = this.entityData.get(FROM_BUCKET)

  /**
   * Sets whether this fish is from a bucket.
   */
  override fun setFromBucket(fromBucket: Boolean) = this.entityData.set(FROM_BUCKET, fromBucket)

  override fun addAdditionalSaveData(compound: CompoundTag) {
    super.addAdditionalSaveData(compound)
    // The flag is saved so bucket origin survives a reload.
    compound.putBoolean(NBT_FROM_BUCKET, fromBucket())
  }

  override fun readAdditionalSaveData(compound: CompoundTag) {
    super.readAdditionalSaveData(compound)
    // An old save with no key reads as false, so that fish is treated as wild.
    setFromBucket(compound.getBoolean(NBT_FROM_BUCKET))
  }

  override fun registerGoals() {
    super.registerGoals()
    // Lower numbers win, so panic overrides avoiding players within 8 blocks, and that overrides
    // FishSwimGoal.
    this.goalSelector.addGoal(0, PanicGoal(this, 1.25));
    this.goalSelector.addGoal(2, AvoidEntityGoal(this, Player::class.java, 8.0f, 1.6, 1.4) { EntitySelector.NO_SPECTATORS.test(it) })
    this.goalSelector.addGoal(4, FishSwimGoal(this))
  }

  override fun createNavigation(level: Level): PathNavigation = WaterBoundPathNavigation(this, level)

  override fun travel(travelVector: Vec3) {
    // This path runs only while the fish runs its own AI and is in water; otherwise vanilla
    // travel, with gravity, takes over.
    if (this.isEffectiveAi && this.isInWater) {
      this.moveRelative(0.01f, travelVector)
      this.move(MoverType.SELF, this.deltaMovement)
      // With a constant thrust a per tick, v = 0.9(v + a) settles at 9a, which sets the top speed.
      this.deltaMovement = this.deltaMovement.scale(0.9)

      // A fish with no target gets an extra -0.005 per tick, so it slowly sinks to the bottom.
      if (this.target == null) {
        // Make it so we go to the ground if we aren't doing anything else.
        this.deltaMovement = this.deltaMovement.add(0.0, -0.005, 0.0)
      }
    } else {
      super.travel(travelVector)
    }
  }

  override fun aiStep() {
    // Each grounded tick out of water adds 0.4 upward and up to ±0.05 sideways. Clearing onGround
    // and setting hasImpulse makes the hop take effect.
    if (!this.isInWater && this.onGround() && this.verticalCollision) {
      // If just beached, flop around like in vanilla.
      this.deltaMovement = this.deltaMovement.add(Mth.nextDouble(this.random, -0.05, 0.05), 0.4, Mth.nextDouble(this.random, -0.05, 0.05))
      this.setOnGround(false)
      this.hasImpulse = true

      this.makeSound(this.getFlopSound())
    }

    super.aiStep()
  }

  override fun mobInteract(player: Player, hand: InteractionHand): InteractionResult {
    // Bucket pickup is tried first, and normal interaction runs only if that returns nothing.
    return Bucketable.bucketMobPickup(player, hand, this).orElseGet { super.mobInteract(player, hand) }
  }

  // region Vanilla references

  override fun saveToBucketTag(stack: ItemStack) {
    Bucketable.saveDefaultDataToBucketTag(this, stack)
  }

  override fun loadFromBucketTag(tag: CompoundTag) {
    Bucketable.loadDefaultDataFromBucketTag(this, tag)
  }

  override fun getPickupSound(): SoundEvent = SoundEvents.BUCKET_FILL_FISH

  override fun playStepSound(pos: BlockPos, block: BlockState) {}

  override fun getSwimSound(): SoundEvent = SoundEvents.FISH_SWIM

  /**
   * This returns true by default, and subclasses override it to turn off random swimming.
   */
  open fun canRandomSwim(): Boolean = true

  protected abstract fun getFlopSound(): SoundEvent

  // endregion

  companion object {
    /**
     * The key is registered on AquaticFish, so every subclass uses this same data slot.
     */
    val FROM_BUCKET: EntityDataAccessor<Boolean> = SynchedEntityData.defineId(AquaticFish::class.java, EntityDataSerializers.BOOLEAN)

    private const val NBT_FROM_BUCKET = "FromBucket"
    private const val DEFAULT_MAX_CLUSTER_SIZE = 8
  }
}
