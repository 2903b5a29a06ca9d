/*
 * Makes a piranha flee players within 8 blocks at speed 3.0, but only when it follows no school
 * leader; followers move with their leader instead.
 */
package stellar.aquatic.content.entity.piranha

import java.util.function.Predicate

import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal
import net.minecraft.world.entity.player.Player

class PiranhaAvoidPlayerGoal(private val piranha: PiranhaEntity, playerClass: Class<Player>, predicate: Predicate<LivingEntity>) :
    AvoidEntityGoal<Player>(piranha, playerClass, 8.0f, 3.0, 3.0, predicate) {
    override fun canUse(): Boolean = !piranha.isFollower && super.canUse()
}
