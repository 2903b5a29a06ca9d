/*
 * Random wandering at speed 1.0 with interval 40, only for piranhas not following a leader.
 */
package stellar.aquatic.content.entity.piranha

import net.minecraft.world.entity.ai.goal.RandomSwimmingGoal

class PiranhaRandomSwimGoal(private val piranha: PiranhaEntity) :
    RandomSwimmingGoal(piranha, 1.0, 40) {
    override fun canUse(): Boolean = !piranha.isFollower && super.canUse()
}
