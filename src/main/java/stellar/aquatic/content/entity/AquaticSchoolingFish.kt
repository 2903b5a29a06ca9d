package stellar.aquatic.content.entity

import net.minecraft.world.DifficultyInstance
import net.minecraft.world.entity.AgeableMob
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.MobSpawnType
import net.minecraft.world.entity.SpawnGroupData
import net.minecraft.world.level.Level
import net.minecraft.world.level.ServerLevelAccessor
import stellar.aquatic.content.entity.ai.FollowFlockLeaderGoal

/**
 * Makes up a school of fish.
 */
abstract class AquaticSchoolingFish(type: EntityType<out AquaticSchoolingFish>, level: Level) : AquaticFish(type, level) {
  /**
   * If this fish is following another in a school, this is the [leader] of that school, or the fish being followed.
   */
  var leader: AquaticSchoolingFish? = null
    private set

  /**
   * The size of this pack of fish.
   */
  var schoolSize = 1
    private set

  override fun registerGoals() {
    super.registerGoals()
    this.goalSelector.addGoal(5, FollowFlockLeaderGoal(this));
  }

  /**
   * A spawn group is capped at the school size, so the whole group can join one leader.
   */
  override fun getMaxSpawnClusterSize(): Int = this.maxSchoolSize

  open val maxSchoolSize: Int
    get() = super.getMaxSpawnClusterSize()

  /**
   * Followers do not wander. Once the leader dies, isFollower turns false and random swimming
   * resumes.
   */
  override fun canRandomSwim(): Boolean = !isFollower

  /**
   * Gets whether this fish is a follower (if it has a leader).
   */
  val isFollower: Boolean
    get() = leader?.isAlive ?: false

  /**
   * Starts following another [leader]. Returns the leader we are following.
   */
  fun startFollowing(newLeader: AquaticSchoolingFish): AquaticSchoolingFish {
    this.leader = newLeader
    // Any earlier leader is not left here. Call stopFollowing first so that leader's count drops.
    newLeader.addFollower()

    return newLeader
  }

  /**
   * Stop following the current leader.
   */
  fun stopFollowing() {
    // Does nothing without a leader.
    this.leader?.removeFollower()
    this.leader = null
  }

  /**
   * Adds a new follower, making the school bigger.
   */
  private fun addFollower() {
    this.schoolSize++
  }

  /**
   * Removes a follower, making the school smaller.
   */
  private fun removeFollower() {
    this.schoolSize--
  }

  /**
   * Checks if we can be followed.
   */
  fun canBeFollowed(): Boolean = hasFollowers() && schoolSize < maxSchoolSize

  /**
   * Checks if this fish has followers.
   */
  fun hasFollowers(): Boolean = schoolSize > 1

  /**
   * Checks if we are close to our leader.
   */
  fun inRangeOfLeader(): Boolean {
    val currentLeader = leader ?: return false
    // 121 is 11 squared, so in range means within 11 blocks.
    return distanceToSqr(currentLeader) <= MAX_LEADER_DISTANCE_SQ
  }

  /**
   * Moves towards the current leader, or does nothing if we don't have one.
   */
  fun pathToLeader() {
    if (isFollower) {
      this.navigation.moveTo(leader, 1.0)
    }
  }

  /**
   * Adds followers to us.
   */
  fun addFollowers(followers: Sequence<AquaticSchoolingFish>) {
    // For example, max 8 and size 3 leave room for 5. This fish is filtered out so it never
    // follows itself.
    val schoolCapacity = maxSchoolSize - schoolSize

    followers
      .filter { it !== this }
      .take(schoolCapacity)
      .forEach { it.startFollowing(this) }
  }

  override fun tick() {
    super.tick()
    // About once in 200 ticks, a leader checks for its own class within 8 blocks.
    if (hasFollowers() && level().random.nextInt(200) == 1) {
      val nearbySchoolFish = level().getEntitiesOfClass(javaClass, boundingBox.inflate(8.0, 8.0, 8.0))
      // The search includes this fish, so a size of 1 means it is alone.
      if (nearbySchoolFish.size <= 1) {
        schoolSize = 1
      }
    }

  }

  override fun finalizeSpawn(level: ServerLevelAccessor, difficulty: DifficultyInstance, reason: MobSpawnType, spawnData: SpawnGroupData?): SpawnGroupData? {
    return super.finalizeSpawn(level, difficulty, reason, spawnData).let { data ->
      if (data is SchoolSpawnGroupData) {
        // The first fish of a spawn group becomes the leader, and later ones follow it.
        this.startFollowing(data.leader)
        data
      } else {
        SchoolSpawnGroupData(this)
      }
    }
  }

  class SchoolSpawnGroupData(val leader: AquaticSchoolingFish) : AgeableMob.AgeableMobGroupData(0.2f)

  companion object {
    /**
     * The max distance from our leader, squared (so we don't have to square root a thing).
     */
    private const val MAX_LEADER_DISTANCE_SQ = 121
  }
}
