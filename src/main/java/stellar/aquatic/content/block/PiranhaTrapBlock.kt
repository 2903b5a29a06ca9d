/*
 * Provides a small trap block that can fall, can hold source water and keeps a block entity with a
 * bite count and an owner. Entities touching it are slowed, and living or item entities schedule
 * an immediate block tick. Each tick finds the entities in the block's cube, sets STATE to whether
 * any were found, deals 4 damage to each, and counts a bite per damaging hit on a living entity or
 * per item destroyed. Once addBite reports 6 or more, the block is destroyed without drops; the
 * tick reschedules itself while anything stays inside.
 */
package stellar.aquatic.content.block

import com.mojang.serialization.MapCodec

import kotlin.jvm.JvmField

import net.minecraft.core.BlockPos
import net.minecraft.core.Direction
import net.minecraft.server.level.ServerLevel
import net.minecraft.sounds.SoundEvents
import net.minecraft.sounds.SoundSource
import net.minecraft.util.RandomSource
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.item.ItemEntity
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.context.BlockPlaceContext
import net.minecraft.world.level.BlockGetter
import net.minecraft.world.level.Level
import net.minecraft.world.level.LevelAccessor
import net.minecraft.world.level.LevelReader
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.EntityBlock
import net.minecraft.world.level.block.FallingBlock
import net.minecraft.world.level.block.HorizontalDirectionalBlock
import net.minecraft.world.level.block.SimpleWaterloggedBlock
import net.minecraft.world.level.block.entity.BlockEntity
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.level.block.state.StateDefinition
import net.minecraft.world.level.block.state.properties.BlockStateProperties
import net.minecraft.world.level.block.state.properties.BooleanProperty
import net.minecraft.world.level.material.FluidState
import net.minecraft.world.level.material.Fluids
import net.minecraft.world.level.pathfinder.PathComputationType
import net.minecraft.world.phys.HitResult
import net.minecraft.world.phys.Vec3
import net.minecraft.world.phys.shapes.CollisionContext
import net.minecraft.world.phys.shapes.Shapes
import net.minecraft.world.phys.shapes.VoxelShape

import stellar.aquatic.content.block.entity.PiranhaTrapBlockEntity
import stellar.aquatic.content.entity.piranha.arrow.PiranhaArrowEntity
import stellar.aquatic.index.AquaticBlockEntities
import stellar.aquatic.index.AquaticEntities
import stellar.aquatic.index.AquaticItems

@Suppress("DEPRECATION", "OVERRIDE_DEPRECATION")
class PiranhaTrapBlock(properties: BlockBehaviour.Properties) : FallingBlock(properties),
    SimpleWaterloggedBlock, EntityBlock {

    init {
        this.registerDefaultState(
            stateDefinition.`any`()
                .setValue(FACING, Direction.NORTH)
                .setValue(STATE, false)
                .setValue(WATERLOGGED, false)
        )
    }

    override fun codec() = CODEC

    override fun newBlockEntity(pos: BlockPos, state: BlockState): BlockEntity {
        return AquaticBlockEntities.piranhaTrapBlockEntity.create(pos, state)
    }

    override fun getStateForPlacement(context: BlockPlaceContext): BlockState? {
        val fluidState = context.level.getFluidState(context.clickedPos)
        // Only the source water fluid matches, so placing into flowing water leaves the trap dry.
        val isWater = fluidState.type == Fluids.WATER

        return defaultBlockState()
            .setValue(FACING, context.horizontalDirection.clockWise)
            .setValue(WATERLOGGED, isWater)
    }

    override fun getShape(
        state: BlockState,
        world: BlockGetter,
        pos: BlockPos,
        context: CollisionContext
    ): VoxelShape {
        // The 8x8x8 shape is moved by the state's offset, which is zero unless the block
        // properties give an offset type.
        val offset = state.getOffset(world, pos)

        return SHAPE.move(offset.x, offset.y, offset.z)
    }

    /**
     * Mob pathfinding treats the trap as impassable for every path type.
     */
    override fun isPathfindable(state: BlockState, type: PathComputationType) = false

    override fun createBlockStateDefinition(builder: StateDefinition.Builder<Block, BlockState>) {
        builder.add(FACING, STATE, WATERLOGGED)
    }

    override fun entityInside(state: BlockState, level: Level, pos: BlockPos, entity: Entity) {
        // This runs on both sides, and an entity's movement inside is multiplied by 0.8, 0.75 and
        // 0.8 on x, y and z.
        entity.makeStuckInBlock(state, Vec3(0.8, 0.75, 0.8))
        if (!level.isClientSide) {
            if ((entity is LivingEntity || entity is ItemEntity) && !entity.isSpectator) {
                // Checking for a pending tick stops many touching entities from queuing duplicate
                // ticks; delay 0 runs it on the next scheduled-tick pass.
                if (!level.blockTicks.hasScheduledTick(pos, this))
                    level.scheduleTick(pos, this, 0)
            }
        }

        super.entityInside(state, level, pos, entity)
    }

    override fun tick(state: BlockState, level: ServerLevel, pos: BlockPos, random: RandomSource) {
        if (level.isClientSide) return super.tick(state, level, pos, random)

        val data = level.getBlockEntity(pos)
        if (data !is PiranhaTrapBlockEntity) return super.tick(state, level, pos, random)

        // The query uses the full block cube rather than SHAPE, and any entity type counts, so a
        // spectator found here still sets STATE and keeps the tick loop running.
        val entities = level.getEntitiesOfClass(Entity::class.java, Shapes.block().bounds().move(
            pos.x.toDouble(), pos.y.toDouble(), pos.z.toDouble()
        ))
        val on = entities.isNotEmpty()
        val current = state.getValue(STATE)
        // The block is rewritten only when the flag flips; flag 3 updates neighbours and sends the
        // change to clients.
        if (on != current) level.setBlock(pos, state.setValue(STATE, on), 3)

        val owner = data.getOwner(level)
        entities.forEach {
            if (it is ItemEntity) {
                // An item can survive a hit, so a bite counts only when the hit leaves it dead;
                // the sixth bite destroys the trap and drops the bite pitch to 0.5.
                if (it.hurt(level.damageSources().generic(), 4.0F)) {
                    if (!it.isAlive) {
                        if (data.addBite(1) >= 6) level.destroyBlock(pos, false)
                        val pitch = if (data.bite >= 6) 0.5F else 1.3F
                        level.playSound(null, pos, SoundEvents.FOX_BITE, SoundSource.BLOCKS, 1.0F, pitch)
                        // The difference of two random floats gives a pitch between 0.8 and 1.2.
                        level.playSound(null, pos, SoundEvents.ITEM_BREAK, SoundSource.BLOCKS, 0.8F, (level.random.nextFloat() - level.random.nextFloat()) * 0.2F + 1.0F)
                    }
                }
                return@forEach
            }

            if (it is LivingEntity) {
                // Without an owner, the damage is cactus damage; otherwise each hit creates a new
                // piranha arrow entity as the direct source, with the owner as attacker only if it
                // is a LivingEntity.
                val source = if (owner == null) level.damageSources().cactus()
                else level.damageSources().mobProjectile(
                    PiranhaArrowEntity(AquaticEntities.piranhaArrow.get(), level),
                    owner as? LivingEntity
                )

                // Velocity is saved before hurt and restored after a damaging hit, with hasImpulse
                // cleared, so knockback does not push the victim out of the trap.
                val velocity = it.deltaMovement
                if (it.hurt(source, 4.0F)) {
                    if (data.addBite(1) >= 6) level.destroyBlock(pos, false)
                    val pitch = if (data.bite >= 6) 0.5F else 1.0F
                    level.playSound(null, pos, SoundEvents.FOX_BITE, SoundSource.BLOCKS, 1.0F, pitch)
                    it.deltaMovement = velocity
                    it.hasImpulse = false
                }
            }
        }

        if (on) level.scheduleTick(pos, this, 0) // keep ticking while something is inside

        // super.tick lets FallingBlock check, on this same tick, whether the block should fall.
        super.tick(state, level, pos, random)
    }

    /**
     * Left empty so the trap spawns no falling-dust particles.
     */
    override fun animateTick(state: BlockState, level: Level, pos: BlockPos, random: RandomSource) = Unit

    override fun getCloneItemStack(
        state: BlockState,
        target: HitResult,
        level: LevelReader,
        pos: BlockPos,
        player: Player
    ) = ItemStack(AquaticItems.piranhaArrow.get())

    override fun getFluidState(state: BlockState): FluidState {
        return if (state.getValue(WATERLOGGED)) {
            Fluids.WATER.getSource(false)
        } else {
            super.getFluidState(state)
        }
    }

    override fun updateShape(
        state: BlockState,
        direction: Direction,
        neighborState: BlockState,
        level: LevelAccessor,
        pos: BlockPos,
        neighborPos: BlockPos
    ): BlockState {

        if (state.getValue(WATERLOGGED)) {
            // A waterlogged trap schedules a water tick so nearby water can flow, and super still
            // runs the falling block's own update.
            level.scheduleTick(pos, Fluids.WATER, Fluids.WATER.getTickDelay(level))
        }

        return super.updateShape(state, direction, neighborState, level, pos, neighborPos)
    }

    companion object {
        @JvmField
        val CODEC = simpleCodec(::PiranhaTrapBlock)

        @JvmField
        val FACING = HorizontalDirectionalBlock.FACING

        @JvmField
        val WATERLOGGED = BlockStateProperties.WATERLOGGED

        /**
         * True while the last tick found at least one entity in the block's cube.
         */
        @JvmField
        val STATE = BooleanProperty.create("state")

        /**
         * A centred half-block cube spanning 4 to 12 sixteenths on x and z and 0 to 8 in height.
         */
        @JvmField
        val SHAPE: VoxelShape = box(4.0, 0.0, 4.0, 12.0, 8.0, 12.0)
    }
}
