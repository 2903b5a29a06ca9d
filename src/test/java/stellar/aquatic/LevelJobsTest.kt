/*
 * Exercises the piranha arrow, the piranha trap, the sturgeon caviar block, and the mod's food and
 * weapon items in a bare test level. Arrows are launched through fire, by a shooter or a
 * dispenser. dropsItem then ticks until the arrow lands and reports whether it left a trap or a
 * dropped arrow. standInTrap sets a trap on stone at above with a recording mob inside, whose
 * damage sources later show who was credited with each bite. The caviar helper builds block states
 * with chosen faces, used both for placing and for comparing states after ticking.
 */
package stellar.aquatic

import net.minecraft.core.*
import net.minecraft.core.component.DataComponents
import net.minecraft.core.registries.Registries
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.InteractionHand
import net.minecraft.world.damagesource.DamageSource
import net.minecraft.world.effect.MobEffects
import net.minecraft.world.entity.*
import net.minecraft.world.entity.ai.attributes.Attributes
import net.minecraft.world.entity.item.ItemEntity
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.*
import net.minecraft.world.item.context.BlockPlaceContext
import net.minecraft.world.item.enchantment.Enchantments
import net.minecraft.world.level.block.*
import net.minecraft.world.level.block.state.properties.BlockStateProperties
import net.minecraft.world.phys.*
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import stellar.aquatic.content.block.PiranhaTrapBlock
import stellar.aquatic.content.block.entity.PiranhaTrapBlockEntity
import stellar.aquatic.content.entity.sturgeon.SturgeonEntity
import stellar.aquatic.index.*
import stellar.example.Example

class LevelJobsTest {
    /**
     * The mod is loaded before the level is built.
     */
    private val level = run { Example.load(); ServerLevel() }
    /**
     * The cell on top of the stone at the origin, where traps and caviar are placed.
     */
    private val above = BlockPos(0, 1, 0)
    /**
     * These getters re-read the registered entries on each use.
     */
    private val trap get() = AquaticBlocks.piranhaTrap.get()
    private val arrow get() = AquaticItems.piranhaArrow.get()
    private val caviarItem get() = AquaticItems.sturgeonCaviarItem.get()

    private fun tick(n: Int) = repeat(n) { level.tick() }
    private fun set(pos: BlockPos, block: Block) = level.setBlockAndUpdate(pos, block.defaultBlockState())
    private fun trapData() = level.getBlockEntity(above) as PiranhaTrapBlockEntity
    /**
     * A hit on the top face of pos, used both for placement contexts and for the trap's pick item.
     */
    private fun hit(pos: BlockPos) = BlockHitResult(Vec3.ZERO, Direction.UP, pos, false)
    private fun place(item: Item, pos: BlockPos, by: Player? = null) = BlockPlaceContext(level, by, InteractionHand.MAIN_HAND, ItemStack(item), hit(pos))

    /** A bow's shot by the shooter or, with none, a dispenser's. */
    private fun fire(from: Vec3, dir: Vec3, shooter: LivingEntity? = null) =
        (if (shooter == null) arrow.asProjectile(level, from, ItemStack(arrow), Direction.DOWN)
        else arrow.createArrow(level, ItemStack(arrow, 5), shooter.apply { setPos(from.x, from.y - 1.52, from.z) }, null))
            .also { it.shoot(dir.x, dir.y, dir.z, 1.5f, 0f); level.addFreshEntity(it) }

    /** Ticks until the arrow is gone; true when it left an arrow item where it hit. */
    private fun dropsItem(shot: Entity): Boolean {
        // Ticks up to 20 times, stopping once the arrow is removed; an arrow still in flight after
        // that fails the assertion that follows.
        repeat(20) { if (!shot.isRemoved) level.tick() }
        assertTrue(shot.isRemoved)
        // The item must lie within a squared distance of 0.1, about 0.32 blocks, of where the
        // arrow ended.
        return level.entityList.any { it is ItemEntity && it.item.`is`(arrow) && it.distanceToSqr(shot) < 0.1 }
    }

    /**
     * Returns the list that the mob's hurt override fills, one damage source per hurt call.
     */
    private fun standInTrap(owner: Player?) = mutableListOf<DamageSource>().also { hits ->
        set(BlockPos.ZERO, Blocks.STONE)
        set(above, trap)
        trapData().setOwner(owner)
        // An anonymous entity of armor stand type, centred in the trap. Its hurt override records
        // each source so tests can check who is credited.
        level.addFreshEntity(object : LivingEntity(EntityType.ARMOR_STAND, level) {
            override fun hurt(source: DamageSource, amount: Float) = super.hurt(source, amount).also { hits += source }
        }.apply { setPos(0.5, 1.0, 0.5) })
    }

    @Test
    fun `job 7 - a shot onto stone under grass leaves the shooter's trap`() {
        set(BlockPos.ZERO, Blocks.STONE)
        set(above, Blocks.SHORT_GRASS)
        val shooter = Player(level)
        // The arrow hits the stone under the grass and leaves no arrow item. Instead, a trap owned
        // by the shooter replaces the grass.
        assertFalse(dropsItem(fire(Vec3(0.5, 5.0, 0.5), Vec3(0.0, -1.0, 0.0), shooter)))
        assertTrue(level.getBlockState(above).`is`(trap))
        assertSame(shooter, trapData().getOwner(level))
    }

    @Test
    fun `arrow - trap on bare stone, drop on a taken top or a side`() {
        set(BlockPos.ZERO, Blocks.STONE)
        val dispenser = BlockPos(0, 4, 0)
        // A downward-facing dispenser 4 blocks up fires the arrow. It is the only entity, and the
        // trap it sets has no owner.
        level.setBlockAndUpdate(dispenser, Blocks.DISPENSER.defaultBlockState().setValue(DispenserBlock.FACING, Direction.DOWN))
        DispenserBlock.dispenseFrom(level, dispenser, ItemStack(arrow))
        assertFalse(dropsItem(level.entityList.single()))
        assertNull(trapData().getOwner(level))
        // Arrows pass the trap: the stone's top is taken.
        assertTrue(dropsItem(fire(Vec3(0.5, 3.5, 0.5), Vec3(0.0, -1.0, 0.0))))
        set(BlockPos(3, 1, 0), Blocks.STONE)
        // Fired east into the side of the stone at x 3, the arrow drops as an item instead of
        // setting a trap.
        assertTrue(dropsItem(fire(Vec3(1.5, 1.5, 0.5), Vec3(1.0, 0.0, 0.0))))
    }

    @Test
    fun `job 8 - a mob in the trap loses 4 health a tick to the owner`() {
        val owner = Player(level)
        val hits = standInTrap(owner)
        // The recording mob is the last entity added by standInTrap.
        val mob = level.entityList.last() as LivingEntity
        // After 4 ticks the trap is closed and the mob is down to 12 health. 2 more ticks bring it
        // to 4, a loss of 4 per tick, while the mob is held at the trap's centre.
        tick(4)
        assertTrue(level.getBlockState(above).getValue(PiranhaTrapBlock.STATE))
        assertEquals(12f, mob.health)
        tick(2)
        assertEquals(listOf(4f, Vec3(0.5, 1.0, 0.5)), listOf(mob.health, mob.position()))
        // Every hit is credited to the owner.
        assertTrue(hits.all { it.entity === owner })
        // With the mob gone, the trap opens within 3 ticks and leaves no tick scheduled.
        mob.discard()
        tick(3)
        assertFalse(level.getBlockState(above).getValue(PiranhaTrapBlock.STATE))
        assertFalse(level.blockTicks.hasScheduledTick(above, trap))
    }

    @Test
    fun `trap - item and ownerless bites, the sixth breaks it, pick and place`() {
        val hits = standInTrap(null)
        val be = trapData()
        // The mob is taken out so the stick is alone in the trap; it is added back after the first
        // bite.
        val mob = level.entityList.removeLast()
        level.addFreshEntity(ItemEntity(level, 0.5, 1.2, 0.5, ItemStack(Items.STICK)))
        tick(3)
        // An item alone in the trap costs one bite.
        assertEquals(1, be.bite)
        level.addFreshEntity(mob)
        // On each tick, the trap stays exactly while bite is below 6. The stick's bite plus 5
        // ownerless hits on the mob, each with the cactus damage id, make the 6 that break it.
        repeat(8) { level.tick(); assertEquals(be.bite < 6, level.getBlockState(above).`is`(trap)) }
        assertEquals(listOf(6, 5), listOf(be.bite, hits.count { it.msgId == "cactus" }))

        val player = Player(level)
        // Picking the trap block gives the arrow item.
        assertTrue(trap.getCloneItemStack(trap.defaultBlockState(), hit(above), level, above, player).`is`(arrow))
        set(BlockPos(0, 1, 2), Blocks.WATER)
        // Placing at z 1 in air and at z 2 into water: only the z 2 placement is waterlogged, and
        // both face west.
        for (z in 1..2) with(trap.getStateForPlacement(place(arrow, BlockPos(0, 1, z), player))!!) {
            assertEquals((z == 2) to Direction.WEST, getValue(PiranhaTrapBlock.WATERLOGGED) to getValue(PiranhaTrapBlock.FACING))
        }
    }

    /**
     * Builds a caviar state with the given waterlogging and faces, by default the first three
     * directions in enum order. caviar(false) also serves as the expected state after ticking.
     */
    private fun caviar(wet: Boolean, faces: List<Direction> = Direction.entries.take(3)) =
        faces.fold(AquaticBlocks.sturgeonCaviar.get().defaultBlockState().setValue(BlockStateProperties.WATERLOGGED, wet)) { s, d ->
            s.setValue(MultifaceBlock.getFaceProperty(d), true)
        }

    @Test
    fun `job 4 - wet caviar hatches a persistent baby per face, then is water`() {
        // Six faces, so some ticks hatch more than one.
        level.setBlockAndUpdate(above, caviar(true, Direction.entries))
        // After 200 ticks, the block is plain water and six babies have hatched, one per face.
        // Each is a baby and counts as from a bucket.
        tick(200)
        assertEquals(Blocks.WATER.defaultBlockState(), level.getBlockState(above))
        val babies = level.entityList.filterIsInstance<SturgeonEntity>()
        assertTrue(babies.size == 6 && babies.all { it.isBaby && it.fromBucket() }, "${babies.size} babies")
    }

    @Test
    fun `caviar - silk touch drops, dry never hatches, replacing`() {
        val silk = level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.SILK_TOUCH)
        // Clears entities, drops one block's loot for the tool, and counts the caviar items; three
        // faces give 3.
        fun drops(tool: Item, silky: Boolean): Int {
            level.entityList.clear()
            Block.dropResources(caviar(false), level, above, null, null, ItemStack(tool).apply { if (silky) enchant(silk, 1) })
            return level.entityList.count { (it as ItemEntity).item.`is`(caviarItem) }
        }
        val pick = Items.IRON_PICKAXE
        // Shears or a pickaxe with silk touch drop one item per face. A plain pickaxe, or a stick
        // with silk touch, drops none.
        assertEquals(listOf(3, 3, 0, 0), listOf(drops(Items.SHEARS, true), drops(pick, true), drops(pick, false), drops(Items.STICK, true)))

        level.setBlockAndUpdate(above, caviar(false))
        // Dry caviar is unchanged after 300 ticks and spawns nothing.
        tick(300)
        assertEquals(caviar(false), level.getBlockState(above))
        assertTrue(level.entityList.isEmpty())

        fun replaces(item: Item) = level.getBlockState(above).canBeReplaced(place(item, above))
        level.setBlockAndUpdate(above, caviar(false, Direction.entries))
        // A stick may replace full six-face caviar, but another caviar item may not.
        assertEquals(listOf(true, false), listOf(replaces(Items.STICK), replaces(caviarItem)))
    }

    @Test
    fun `job 9 - foods, hunger, the swordfish and caviar items`() {
        val foods = with(AquaticItems) { listOf(sturgeonItem, sturgeonCaviarItem, sturgeonCaviarSandwich, cookedSturgeon, piranha, swordfish) }
            .map { ItemStack(it.get()).get(DataComponents.FOOD)!! }
        // Saturation is scaled by 5 and rounded so it compares as a whole number: 40 stands for
        // 8.0, 72 for 14.4.
        assertEquals(listOf(2 to 40, 1 to 5, 4 to 40, 6 to 72, 2 to 40, 2 to 40), foods.map { it.nutrition to Math.round(it.saturation * 5) })
        // The piranha item gives hunger for 600 ticks with a 0.8 chance.
        assertEquals(listOf(MobEffects.HUNGER, 600, 0.8f), foods[4].effects.single().run { listOf(effect.effect, effect.duration, probability) })

        val sword = ItemStack(AquaticItems.swordfish.get())
        assertEquals(mapOf(Attributes.ATTACK_DAMAGE to 4f, Attributes.ATTACK_SPEED to -2.4f),
            sword.get(DataComponents.ATTRIBUTE_MODIFIERS)!!.modifiers.associate { it.attribute to it.amount.toFloat() })
        // The swordfish item lasts 50 uses, does not stack and cannot be repaired.
        assertEquals(listOf(50, 1, false), listOf(sword.maxDamage, sword.maxStackSize, sword.item.canRepair))
        assertSame(AquaticBlocks.sturgeonCaviar.get(), (caviarItem as BlockItem).block)
    }
}
