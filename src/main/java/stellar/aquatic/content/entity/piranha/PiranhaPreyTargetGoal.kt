/*
 * Picks the nearest visible living entity that passes the predicate, with no path required, only
 * for non-followers whose school has more than three fish.
 */
package stellar.aquatic.content.entity.piranha

import java.util.function.Predicate

import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal

class PiranhaPreyTargetGoal(private val piranha: PiranhaEntity, targetClass: Class<LivingEntity>, predicate: Predicate<LivingEntity>) :
    NearestAttackableTargetGoal<LivingEntity>(piranha, targetClass, 10, true, false, predicate) {
    override fun canUse(): Boolean = !piranha.isFollower && piranha.schoolSize > 3 && super.canUse()
}
