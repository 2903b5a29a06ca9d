/*
 * Lets an adult sturgeon with age 0 that is not in love swim to the nearest seagrass item lying in
 * water and eat it. canUse searches a box around the fish and keeps the closest match in
 * targetItem, which start, tick and canContinueToUse all read and stop clears. Eating removes one
 * seagrass from the stack, plays a sound, broadcasts an entity event and puts the sturgeon in
 * love.
 */
package stellar.aquatic.content.entity.ai

import java.util.EnumSet
import kotlin.jvm.optionals.getOrNull
import net.minecraft.sounds.SoundEvents
import net.minecraft.sounds.SoundSource
import net.minecraft.world.entity.ai.goal.Goal
import net.minecraft.world.entity.item.ItemEntity
import net.minecraft.world.item.Items
import stellar.aquatic.content.entity.sturgeon.SturgeonEntity

class SturgeonEatSeagrassGoal(
    val entity: SturgeonEntity,
    val speedModifier: Float,
    val searchRadius: Float
) : Goal() {

    private var targetItem: ItemEntity? = null

    init {
        flags = EnumSet.of(Flag.MOVE, Flag.LOOK)
    }

    override fun canUse(): Boolean {
        // Babies, any non-zero age such as a breeding cooldown, and sturgeons already in love, the
        // state that eating sets, are skipped.
        if (entity.isBaby || entity.age != 0 || entity.isInLove) return false
        // The box grows by searchRadius horizontally but by a fixed 6 blocks up and down.
        val searchBox = entity.boundingBox.inflate(searchRadius.toDouble(), 6.0, searchRadius.toDouble())
        val nearbyItems = entity.level().getEntitiesOfClass(
            ItemEntity::class.java,
            searchBox
        ) { item ->
            item.isAlive && item.item.`is`(Items.SEAGRASS) && item.isInWater
        }
        if (nearbyItems.isEmpty()) return false
        // Picks the item with the smallest squared distance to the sturgeon.
        targetItem = nearbyItems.stream()
            .min { a, b -> entity.distanceToSqr(a).compareTo(entity.distanceToSqr(b)) }
            .getOrNull()
        return targetItem != null
    }

    override fun canContinueToUse(): Boolean {
        val target = targetItem ?: return false
        if (!target.isAlive || !target.isInWater || entity.isBaby || entity.age != 0 || entity.isInLove) return false
        return true
    }

    override fun start() {
        entity.navigation.moveTo(targetItem, speedModifier.toDouble())
    }

    override fun stop() {
        targetItem = null
        entity.navigation.stop()
    }

    override fun tick() {
        val target = targetItem ?: return
        entity.lookControl.setLookAt(target, 30f, 30f)
        // Repaths on about one tick in ten so the sturgeon keeps following an item that drifts.
        if (entity.random.nextInt(10) == 0) {
            entity.navigation.moveTo(target, speedModifier.toDouble())
        }
        // 2.25 is 1.5 squared, so the item is eaten once it is within 1.5 blocks.
        if (entity.distanceToSqr(target) < 2.25) {
            eatItem()
        }
    }

    private fun eatItem() {
        val target = targetItem ?: return
        if (!target.isAlive) return
        target.item.shrink(1)
        entity.level().playSound(
            null, entity.x, entity.y, entity.z,
            SoundEvents.GENERIC_EAT, SoundSource.NEUTRAL, 0.7f,
            1.2f + entity.random.nextFloat() * 0.2f
        )
        entity.level().broadcastEntityEvent(entity, 18.toByte())
        // Passing null puts the sturgeon in love without recording a player as the cause.
        entity.setInLove(null)
        // Clearing targetItem makes canContinueToUse return false, so the goal ends on its next
        // check.
        stop()
    }
}
