/*
 * Turns piranha arrow ammo into a PiranhaArrowEntity, both when a shooter fires it and when it is
 * launched from a bare position with no shooter.
 */
package stellar.aquatic.content.item.piranha

import net.minecraft.core.Direction
import net.minecraft.core.Position
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.projectile.AbstractArrow
import net.minecraft.world.entity.projectile.Projectile
import net.minecraft.world.item.ArrowItem
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level
import stellar.aquatic.content.entity.piranha.arrow.PiranhaArrowEntity

class PiranhaArrowItem(properties: Item.Properties): ArrowItem(properties) {
    override fun createArrow(level: Level, ammo: ItemStack, shooter: LivingEntity, weapon: ItemStack?): AbstractArrow {
        // The arrow gets a one-item copy of the ammo stack, so the entity never holds the
        // shooter's whole stack.
        return PiranhaArrowEntity(level, shooter, ammo.copyWithCount(1), weapon)
    }

    override fun asProjectile(level: Level, pos: Position, ammo: ItemStack, direction: Direction): Projectile {
        // No weapon stack exists on this path, so null is passed.
        return PiranhaArrowEntity(level, pos.x(), pos.y(), pos.z(), ammo.copyWithCount(1), null)
    }
}
