/*
 * Makes a mob run away from a position returned by a supplier while a condition holds. canUse
 * stores that danger spot and plans a path away when the mob is inside the danger radius. start
 * follows that path, and tick picks a new spot when navigation is done but the mob is still within
 * the safe radius. stop clears both stored values.
 */
package stellar.aquatic.content.entity.ai

import java.util.EnumSet
import java.util.function.Predicate
import java.util.function.Supplier
import net.minecraft.world.entity.PathfinderMob
import net.minecraft.world.entity.ai.goal.Goal
import net.minecraft.world.entity.ai.util.DefaultRandomPos
import net.minecraft.world.level.pathfinder.Path
import net.minecraft.world.phys.Vec3

class FleeLocationGoal(
    val mob: PathfinderMob,
    val locationSupplier: Supplier<Vec3?>,
    val condition: Predicate<PathfinderMob>,
    val speedModifier: Double,
    dangerRadius: Float,
    safeRadius: Float
) : Goal() {

    /**
     * Radii are squared so they can be compared with distanceToSqr without a square root;
     * dangerRadius 4 gives 16.0.
     */
    val dangerRadiusSqr = (dangerRadius * dangerRadius).toDouble()
    val safeRadiusSqr = (safeRadius * safeRadius).toDouble()
    var path: Path? = null
    var dangerLoc: Vec3? = null

    init {
        flags = EnumSet.of(Flag.MOVE)
    }

    override fun canUse(): Boolean {
        if (!condition.test(mob)) return false
        // A null from the supplier means there is nothing to flee from, so the goal does not
        // start.
        dangerLoc = locationSupplier.get() ?: return false
        if (mob.distanceToSqr(dangerLoc!!) < dangerRadiusSqr) {
            findEscapePosition()?.let { vec ->
                path = mob.navigation.createPath(vec.x, vec.y, vec.z, 0)
            } ?: return false
        } else {
            return false
        }
        return path != null
    }

    override fun canContinueToUse(): Boolean {
        if (dangerLoc == null) return false
        // Fleeing continues only inside the safe radius and while a path is still being followed.
        return if (mob.distanceToSqr(dangerLoc!!) < safeRadiusSqr) {
            !mob.navigation.isDone
        } else {
            false
        }
    }

    override fun start() {
        mob.navigation.moveTo(path, speedModifier)
    }

    override fun stop() {
        mob.navigation.stop()
        path = null
        dangerLoc = null
    }

    override fun tick() {
        val danger = dangerLoc
        if (mob.navigation.isDone && danger != null && mob.distanceToSqr(danger) < safeRadiusSqr) {
            findEscapePosition()?.let { mob.navigation.moveTo(it.x, it.y, it.z, speedModifier) }
        }
    }

    private fun findEscapePosition(): Vec3? {
        // Returns a random spot up to 16 blocks away horizontally and 7 vertically, directed away
        // from dangerLoc, or null if none is found.
        return DefaultRandomPos.getPosAway(mob, 16, 7, dangerLoc)
    }
}
