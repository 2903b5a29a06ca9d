package stellar.aquatic.content.entity.ai

import java.util.EnumSet
import net.minecraft.world.entity.ai.goal.Goal
import stellar.aquatic.content.entity.AquaticSchoolingFish

/**
 * Keeps a schooling fish with its school. A lone fish looks for a leader of its own class every so
 * often, and a follower swims back to its leader whenever it drifts out of range.
 */
class FollowFlockLeaderGoal(private val fish: AquaticSchoolingFish) : Goal() {
  /**
   * Ticks left before a lone fish looks for a school again. Zero at first, so a new fish looks at
   * once.
   */
  private var nextStartTick = 0

  /**
   * Ticks left before a follower out of range paths to its leader again.
   */
  private var timeToRecalcPath = 0

  init {
    flags = EnumSet.of(Flag.MOVE)
  }

  override fun canUse(): Boolean {
    // A leader is followed, it does not follow.
    if (fish.hasFollowers()) return false
    // A dead leader is let go first, so this fish counts as lone again.
    if (fish.leader != null && !fish.isFollower) fish.stopFollowing()
    if (fish.isFollower) return true
    if (nextStartTick > 0) {
      nextStartTick--
      return false
    }
    nextStartTick = nextStartTick()
    joinSchool()
    return fish.isFollower
  }

  override fun canContinueToUse(): Boolean = fish.isFollower

  override fun start() {
    timeToRecalcPath = 0
  }

  override fun stop() {
    // Only a leader that is gone ends the following; being interrupted by another goal keeps it.
    if (!fish.isFollower) fish.stopFollowing()
  }

  override fun tick() {
    if (fish.inRangeOfLeader() || --timeToRecalcPath > 0) return
    // Repaths every 10 ticks while out of range, as the leader keeps moving.
    timeToRecalcPath = 10
    fish.pathToLeader()
  }

  /**
   * Picks a leader within 8 blocks: a school with room first, else another lone fish. The leader
   * then takes this fish and the other lone fish nearby as followers, up to its school size.
   */
  private fun joinSchool() {
    val nearby = fish.level().getEntitiesOfClass(fish.javaClass, fish.boundingBox.inflate(8.0, 8.0, 8.0))
    val others = nearby.filter { it !== fish && it.isAlive }
    val leader = others.firstOrNull { it.canBeFollowed() }
      ?: others.firstOrNull { !it.isFollower && it.schoolSize < it.maxSchoolSize }
      ?: return
    leader.addFollowers(nearby.asSequence().filter { it.isAlive && !it.isFollower && !it.hasFollowers() })
  }

  /**
   * 20 to 39 ticks between searches, so fish of a group do not all search on the same tick.
   */
  private fun nextStartTick(): Int = 20 + fish.random.nextInt(20)
}
