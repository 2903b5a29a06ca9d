/*
 * An arrow that, when it lands on a block's top face on the server, tries to turn into a piranha
 * trap block. onHitBlock first tries the hit block if it is replaceable, and otherwise the block
 * above if that is air or replaceable. It places the trap there, gives it the arrow's owner, and
 * plays sounds and particles. If no spot is found, or any other face was hit, it drops its pickup
 * item instead; in both cases the arrow is then discarded.
 */
package stellar.aquatic.content.entity.piranha.arrow

import net.minecraft.core.BlockPos
import net.minecraft.core.Direction
import net.minecraft.sounds.SoundEvents
import net.minecraft.sounds.SoundSource
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.projectile.AbstractArrow
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.HorizontalDirectionalBlock
import net.minecraft.world.phys.BlockHitResult
import stellar.aquatic.content.block.entity.PiranhaTrapBlockEntity
import stellar.aquatic.index.AquaticBlocks
import stellar.aquatic.index.AquaticEntities
import stellar.aquatic.index.AquaticItems

class PiranhaArrowEntity : AbstractArrow {

    constructor(entityType: EntityType<out PiranhaArrowEntity>, level: Level) : super(entityType, level)

    /**
     * Both firing constructors bind to the registered piranha arrow type, so the caller only
     * supplies position or owner and the item stacks.
     */
    constructor(level: Level, owner: LivingEntity, pickupItemStack: ItemStack, firedFromWeapon: ItemStack?) : super(AquaticEntities.piranhaArrow.get(), owner, level, pickupItemStack, firedFromWeapon)

    constructor(level: Level, x: Double, y: Double, z: Double, pickupItemStack: ItemStack, firedFromWeapon: ItemStack?) : super(AquaticEntities.piranhaArrow.get(), x, y, z, level, pickupItemStack, firedFromWeapon)

    override fun onHitBlock(result: BlockHitResult) {
        if (!level().isClientSide) {
            if (result.direction == Direction.UP) {
                val hitPos = result.blockPos
                val hitState = level().getBlockState(hitPos)
                
                var placePos: BlockPos? = null
                
                // A replaceable hit block, such as grass, is replaced in place; a non-air one is
                // broken first with its drops.
                if (hitState.canBeReplaced()) {
                    placePos = hitPos
                    if (!hitState.isAir) {
                        level().destroyBlock(hitPos, true)
                    }
                } else {
                    val abovePos = hitPos.above()
                    val aboveState = level().getBlockState(abovePos)
                    // A solid hit block falls back to the space above; if that is also occupied,
                    // placePos stays null and the item is dropped.
                    if (aboveState.isAir || aboveState.canBeReplaced()) {
                        placePos = abovePos
                        if (!aboveState.isAir) {
                            level().destroyBlock(abovePos, true)
                        }
                    }
                }
                
                if (placePos != null) {
                    val placeState = AquaticBlocks.piranhaTrap().defaultBlockState()
                        .setValue(HorizontalDirectionalBlock.FACING, direction.clockWise)
                    // Flag 3 both notifies neighbours and syncs the change to clients.
                    level().setBlock(placePos, placeState, 3)
                    val be = level().getBlockEntity(placePos)
                    // The owner is passed on only when the placed block really produced a trap
                    // block entity and the arrow has an owner.
                    if (be is PiranhaTrapBlockEntity && owner != null) {
                        be.setOwner(owner!!)
                    }
                    level().playSound(null, placePos, AquaticBlocks.piranhaTrap().defaultBlockState().soundType.breakSound, SoundSource.BLOCKS)
                    level().playSound(null, placePos, SoundEvents.FISHING_BOBBER_RETRIEVE, SoundSource.BLOCKS)
                    // Event 2001 shows the trap's block-break particles and sound at the new
                    // position.
                    level().levelEvent(2001, placePos, Block.getId(AquaticBlocks.piranhaTrap().defaultBlockState()))
                } else {
                    spawnAtLocation(this.defaultPickupItem, 0.1F)
                }
            } else {
                spawnAtLocation(this.defaultPickupItem, 0.1F)
            }
            // Runs after every server-side block hit, whether a trap was placed or the item was
            // dropped.
            discard()
        }
        // Still called on both sides, including after discard on the server.
        super.onHitBlock(result)
    }

    override fun getDefaultPickupItem(): ItemStack {
        return ItemStack(AquaticItems.piranhaArrow.get())
    }

    override fun tick() {
        super.tick()
    }

    /**
     * Returning false keeps this arrow out of entity picking.
     */
    override fun isPickable(): Boolean {
        return false
    }
}
