/*
 * Defines a waterloggable multiface caviar block that hatches baby sturgeon while underwater. Face
 * properties come from the multiface parent, and WATERLOGGED is added on top of them. Only
 * waterlogged states tick randomly. Each tick may hatch one baby per present face, clearing that
 * face, and the block turns into water or air once no face remains. Drops scale with the face
 * count but appear only for silk-touch shears, hoes, axes, pickaxes or shovels. The fluid state
 * and the skylight answer both follow the waterlogged flag.
 */
package stellar.aquatic.content.block

import com.mojang.serialization.MapCodec
import net.minecraft.core.BlockPos
import net.minecraft.core.Direction
import net.minecraft.core.particles.ParticleTypes
import net.minecraft.core.registries.Registries
import net.minecraft.server.level.ServerLevel
import net.minecraft.tags.ItemTags
import net.minecraft.util.RandomSource
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items
import net.minecraft.world.item.context.BlockPlaceContext
import net.minecraft.world.item.enchantment.Enchantments
import net.minecraft.world.level.BlockGetter
import net.minecraft.world.level.LevelAccessor
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.Blocks
import net.minecraft.world.level.block.MultifaceBlock
import net.minecraft.world.level.block.MultifaceSpreader
import net.minecraft.world.level.block.SimpleWaterloggedBlock
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.level.block.state.StateDefinition
import net.minecraft.world.level.block.state.properties.BlockStateProperties
import net.minecraft.world.level.material.FluidState
import net.minecraft.world.level.material.Fluids
import net.minecraft.world.level.storage.loot.LootParams
import net.minecraft.world.level.storage.loot.parameters.LootContextParams
import stellar.aquatic.index.AquaticEntities
import stellar.aquatic.index.AquaticItems

class SturgeonCaviarBlock(settings: BlockBehaviour.Properties) : MultifaceBlock(settings), SimpleWaterloggedBlock {
    companion object {
        /**
         * このブロックのシンプルなコーデック
         */
        val CODEC: MapCodec<SturgeonCaviarBlock> = simpleCodec(::SturgeonCaviarBlock)
    }

    /**
     * One spreader exists per block instance and is bound to this block; getSpreader hands out
     * this same object every time.
     */
    private val spreader: MultifaceSpreader = MultifaceSpreader(this)

    /**
     * The parent constructor has already run createBlockStateDefinition by the time this init
     * block executes, so WATERLOGGED exists on the default state and setValue can use it.
     */
    init {
        // WATERLOGGEDプロパティを false で初期化
        registerDefaultState(defaultBlockState().setValue(BlockStateProperties.WATERLOGGED, false))
    }

    /**
     * BlockBehaviourのprotected codec()をオーバーライド
     */
    override fun codec(): MapCodec<out MultifaceBlock?> {
        return CODEC
    }

    /**
     * MultifaceBlockが要求するMultifaceSpreaderを提供
     */
    override fun getSpreader(): MultifaceSpreader {
        return this.spreader
    }

    /**
     * MultifaceBlock または Block が要求するプロパティの追加
     */
    override fun createBlockStateDefinition(builder: StateDefinition.Builder<Block?, BlockState?>) {
        super.createBlockStateDefinition(builder)
        // Adding WATERLOGGED after the parent's face properties gives every state both kinds;
        // without it every getValue(WATERLOGGED) in this class would fail.
        builder.add(BlockStateProperties.WATERLOGGED)
    }

    /**
     * 隣接ブロックが変更された際の処理 (WATERLOGGED状態の扱いを含む)
     */
    override fun updateShape(
        state: BlockState,
        direction: Direction,
        neighborState: BlockState,
        level: LevelAccessor,
        pos: BlockPos,
        neighborPos: BlockPos
    ): BlockState {
        // 水没している場合、流体のティックをスケジュール
        if (state.getValue(BlockStateProperties.WATERLOGGED)) {
            // Rescheduling the water tick lets the surrounding water react to the neighbour change
            // as it would next to a plain water block.
            level.scheduleTick(pos, Fluids.WATER, Fluids.WATER.getTickDelay(level))
        }
        // 親クラスの処理を呼び出す
        return super.updateShape(state, direction, neighborState, level, pos, neighborPos)
    }

    /**
     * ランダムティック処理を行うかどうかを決定
     */
    override fun isRandomlyTicking(state: BlockState): Boolean {
        // Dry blocks never receive random ticks, so the hatching in randomTick only happens while
        // the block is underwater.
        return state.getValue(BlockStateProperties.WATERLOGGED)
    }

    /**
     * ランダムティック処理の実装
     */
    override fun randomTick(
        state: BlockState,
        level: ServerLevel,
        pos: BlockPos,
        random: RandomSource
    ) {
        // Each hatch clears its face from the state left by the faces before it.
        var current = state
        // ブロックが存在する各面についてループ
        for (direction in MultifaceBlock.availableFaces(state)) {
            val prop = MultifaceBlock.getFaceProperty(direction)

            // 5分の1の確率で幼体を生成
            if (random.nextInt(5) == 0) {
                val sturgeon = AquaticEntities.sturgeon.create(level)
                sturgeon.isBaby = true
                sturgeon.setPos(pos.center)
                sturgeon.setFromBucket(true)
                level.addFreshEntity(sturgeon)

                // For example, with north and south faces both hatching, the north pass stores a
                // state with only south left, the south pass clears that as well, and the check
                // below then finds nothing.
                current = current.setValue(prop, false)
                level.setBlockAndUpdate(pos, current)

                // Becomes true if any face property is still set on the updated state.
                var any = false
                for (dir2 in MultifaceBlock.availableFaces(current)) {
                    any = any or current.getValue(MultifaceBlock.getFaceProperty(dir2))
                }
                if (!any) {
                    // With no face left the block is removed; the replacement follows the
                    // waterlogged flag of the state this tick started with, so water takes the
                    // place of an underwater clutch.
                    level.setBlockAndUpdate(
                        pos,
                        if (state.getValue(BlockStateProperties.WATERLOGGED))
                            Blocks.WATER.defaultBlockState()
                        else
                            Blocks.AIR.defaultBlockState()
                    )
                }
            }

            // パーティクルの生成: a server level draws none itself, so they are sent to the clients.
            val face = pos.center.relative(direction, 0.55)
            // The point 0.55 from the centre sits just past the face's plane; five particles are
            // spread 0.25 on each axis with zero speed.
            level.sendParticles(ParticleTypes.HAPPY_VILLAGER, face.x, face.y, face.z, 5, 0.25, 0.25, 0.25, 0.0)
        }
    }

    /**
     * 面数に応じたアイテムドロップの処理
     */
    override fun getDrops(
        state: BlockState,
        params: LootParams.Builder
    ): MutableList<ItemStack> {
        // Each present face counts once, so a three-face block yields three separate single-item
        // stacks.
        val amount = MultifaceBlock.availableFaces(state).size
        // A missing tool parameter fails the check below and gives no drops.
        val tool: ItemStack? = params.getOptionalParameter(LootContextParams.TOOL)

        // シルクタッチ付きの対応ツールでのみドロップ
        if (tool != null
            && (tool.`is`(Items.SHEARS)
                    || tool.`is`(ItemTags.HOES)
                    || tool.`is`(ItemTags.AXES)
                    || tool.`is`(ItemTags.PICKAXES)
                    || tool.`is`(ItemTags.SHOVELS))
            && tool.getEnchantmentLevel(
                params.level.registryAccess()
                    .lookupOrThrow(Registries.ENCHANTMENT)
                    .getOrThrow(Enchantments.SILK_TOUCH)
            ) >= 1
        ) {
            return MutableList(amount) { AquaticItems.sturgeonCaviarItem.create(1) }
        }
        // Any other tool, or a listed tool without silk touch, drops nothing.
        return mutableListOf()
    }

    /**
     * アイテムによる置き換え可否の判定
     */
    override fun canBeReplaced(state: BlockState, useContext: BlockPlaceContext): Boolean {
        // Any held item other than the caviar item may replace this block outright; while the
        // caviar item is held, the parent's multiface rule decides, such as whether another face
        // can be added.
        return !useContext.itemInHand.`is`(AquaticItems.sturgeonCaviarItem.get()) || super.canBeReplaced(state, useContext)
    }

    /**
     * WATERLOGGEDプロパティに基づいて流体を返す
     */
    override fun getFluidState(state: BlockState): FluidState {
        return if (state.getValue(BlockStateProperties.WATERLOGGED))
            // A still source that is not falling matches a waterlogged block filled with source
            // water.
            Fluids.WATER.getSource(false)
        else
            super.getFluidState(state)
    }

    /**
     * BlockBehaviourが要求する透陽性設定
     */
    override fun propagatesSkylightDown(state: BlockState, level: BlockGetter, pos: BlockPos): Boolean {
        // Light passes straight down only when no fluid is held, that is, when the block is not
        // waterlogged.
        return state.fluidState.isEmpty
    }
}
