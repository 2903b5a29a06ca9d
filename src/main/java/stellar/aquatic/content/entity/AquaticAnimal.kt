package stellar.aquatic.content.entity

import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.animal.Animal
import net.minecraft.world.level.Level
import net.minecraft.world.level.LevelReader

/**
 * A generic aquatic animal that can swim in water and drown if taken out.
 */
abstract class AquaticAnimal(type: EntityType<out AquaticAnimal>, level: Level) : Animal(type, level) {
  override fun checkSpawnObstruction(level: LevelReader): Boolean = level.isUnobstructed(this)

  override fun getAmbientSoundInterval(): Int = BASE_AMBIENT_SOUND_INTERVAL

  override fun getBaseExperienceReward(): Int = 1 + random.nextInt(3)

  override fun isPushedByFluid(): Boolean = false

  override fun canBeLeashed(): Boolean = false

  override fun baseTick() {
    // Read before super.baseTick() so the count below starts from this tick's value, whatever the
    // base tick does to air meanwhile.
    val preTickAirSupply = this.airSupply
    super.baseTick()
    handleAirSupply(preTickAirSupply)
  }

  /**
   * Handles taking air supply away from the fish and killing it when it drowns.
   */
  protected open fun handleAirSupply(currentAirSupply: Int) {
    if (this.isAlive && !this.isInWaterOrBubble) {
      val nextAirSupply = currentAirSupply - 1
      this.airSupply = nextAirSupply
      // Losing one air per tick, a full 300 reaches -20 after 320 ticks. After that, the reset to
      // 0 means 2 damage every 20 ticks.
      if (nextAirSupply == DROWN_AIR_THRESHOLD) {
        this.airSupply = 0
        this.hurt(this.damageSources().drown(), DROWN_DAMAGE)
      }
    } else {
      // Being in water or a bubble column refills air to full at once.
      this.airSupply = MAX_AIR_SUPPLY
    }
  }

  companion object {
    /**
     * The air supply the fish is reset to while it is in water or bubbles.
     */
    const val MAX_AIR_SUPPLY: Int = 300

    /**
     * The air supply at which the fish takes drowning damage and its air is reset to zero.
     */
    const val DROWN_AIR_THRESHOLD: Int = -20

    /**
     * The amount of damage done each time the air supply reaches [DROWN_AIR_THRESHOLD].
     */
    const val DROWN_DAMAGE: Float = 2.0f

    /**
     * The base interval between ambient sounds
     */
    const val BASE_AMBIENT_SOUND_INTERVAL: Int = 120
  }
}
