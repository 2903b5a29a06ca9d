/*
 * Exercises the sturgeon and piranha entities in a small test world: spawning by biome, feeding
 * and caviar laying, schooling and regrouping, pack targeting, bucket capture and release, air
 * loss on land and breeding placement. Each test builds its scene with pond and places entities
 * through at, then drives the world with ticks. ticks can stop early on a condition, so the
 * assertions that follow see the first tick where the behaviour shows. The caviar and orbs helpers
 * read results back from the level's blocks and entity list.
 */
package stellar.aquatic

import com.google.gson.JsonPrimitive
import io.netty.buffer.Unpooled
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import net.minecraft.core.BlockPos
import net.minecraft.core.Holder
import net.minecraft.core.registries.Registries
import net.minecraft.resources.ResourceKey
import net.minecraft.resources.ResourceLocation
import net.minecraft.server.level.ServerLevel
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.InteractionHand.MAIN_HAND
import net.minecraft.world.damagesource.DamageSource
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.ExperienceOrb
import net.minecraft.world.entity.item.ItemEntity
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items
import net.minecraft.world.item.MobBucketItem
import net.minecraft.world.level.GameRules
import net.minecraft.world.level.biome.Biome
import net.minecraft.world.level.block.Blocks
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import stellar.aquatic.content.entity.sturgeon.SturgeonEntity
import stellar.aquatic.content.entity.sturgeon.SturgeonVariant.*
import stellar.aquatic.index.AquaticAttachments
import stellar.aquatic.index.AquaticBlocks
import stellar.aquatic.index.AquaticEntities
import stellar.aquatic.index.AquaticItems
import stellar.example.Example

class FishTest {
    /**
     * The mod is loaded after the level is constructed. With JUnit's default of one instance per
     * test method, each test gets its own level.
     */
    private val level = ServerLevel().also { Example.load() }

    /** A stone floor at y 0 over x and z from 0 to 15, under water up to y 4 unless dry. */
    private fun pond(dry: Boolean = false) {
        // A dry pond keeps only the stone floor. Otherwise y 1 to 4 become water, giving the fish
        // 4 blocks of depth.
        for (x in 0..15) for (z in 0..15) for (y in 0..if (dry) 0 else 4)
            level.setBlock(BlockPos(x, y, z), (if (y == 0) Blocks.STONE else Blocks.WATER).defaultBlockState(), 16)
    }

    /**
     * The position is set before adding, so the entity enters the level at its spot. The defaults
     * put it just above the floor in the middle row of the pond, and the entity is returned for
     * chaining.
     */
    private fun <T : Entity> T.at(x: Double, y: Double = 1.0, z: Double = 8.0) = apply { setPos(x, y, z); level.addFreshEntity(this) }
    private fun sturgeon() = AquaticEntities.sturgeon.get().create(level)!!
    private fun piranha() = AquaticEntities.piranha.get().create(level)!!
    /**
     * until is checked before each tick, and the return leaves ticks itself. At most n ticks run,
     * and the state after the last tick is left for the caller's assertion to judge.
     */
    private fun ticks(n: Int, until: () -> Boolean = { false }) { repeat(n) { if (until()) return; level.tick() } }
    /**
     * Walks every cell of the 16 by 4 by 16 water volume; index 100 gives x 1, y 1 + 6 % 4 = 3, z
     * 4.
     */
    private fun caviar() = (0..1023).map { BlockPos(it / 64, 1 + it / 16 % 4, it % 16) }.filter { level.getBlockState(it).`is`(AquaticBlocks.sturgeonCaviar.get()) }
    private fun orbs() = level.entityList.count { it is ExperienceOrb }

    @Test
    fun `sturgeons take the biome's variant, eat seagrass, lay caviar and school`() {
        // plains is expected to give SEA, the same as the deep ocean case.
        for ((id, v) in listOf("river" to GREEN, "deep_ocean" to SEA, "swamp" to SWAMP, "plains" to SEA)) {
            level.biome = Holder.Reference(ResourceKey.create(Registries.BIOME, ResourceLocation.withDefaultNamespace(id)), Biome())
            // For river and swamp the preset variant differs from the expected one, so a pass
            // there shows that adding the fish to the level replaced it with the biome's.
            assertEquals(v, sturgeon().apply { variant = if (v == GREEN) SWAMP else SEA }.at(0.0).variant, id)
        }
        // Removes the four probe fish so they cannot school with, or eat beside, the pair below.
        level.entityList.clear()
        pond()
        // Two sturgeons 3 blocks apart, each with one seagrass item close by.
        val (a, b) = List(2) { sturgeon().at(2.0 + 3 * it) }
        for (x in listOf(6.5, 9.5)) ItemEntity(level, x, 1.0, 8.0, ItemStack(Items.SEAGRASS)).at(x)
        // Stops at the first tick any caviar exists, so the single block and single orb asserted
        // next come from one laying.
        ticks(600) { caviar().isNotEmpty() }
        assertTrue(level.entityList.none { it is ItemEntity }, "seagrass eaten")
        assertEquals(1, caviar().size)
        assertEquals(1, orbs())

        ticks(100) { a.isFollower || b.isFollower }
        val follower = if (a.isFollower) a else b
        // Pulls the pair to opposite corners, so the follower must swim back into range of its
        // leader within 200 ticks.
        follower.leader!!.setPos(14.0, 1.0, 14.0)
        follower.setPos(1.0, 1.0, 1.0)
        ticks(200) { follower.inRangeOfLeader() }
        assertTrue(follower.inRangeOfLeader())
    }

    @Test
    fun `a school keeps its size, no fish follows itself, a lost leader's school regroups`() {
        pond()
        val fish = List(10) { sturgeon().at(1.0 + it) }
        val leader = fish[0]
        // The leader is offered all ten fish, itself included. The assertions show a school of 8
        // that counts the leader, 7 followers, and a leader that does not follow itself.
        leader.addFollowers(fish.asSequence())
        assertEquals(8, leader.schoolSize)
        assertEquals(7, fish.count { it.leader === leader })

        // After the leader is hit, no fish follows anyone. Within 100 ticks, exactly one of the
        // other nine forms a full school of 8.
        leader.hurt(level.damageSources().generic(), 10f)
        assertTrue(fish.none { it.isFollower })
        val rest = fish.drop(1)
        ticks(100) { rest.any { it.schoolSize == 8 } }
        val next = rest.single { it.schoolSize == 8 }
        assertEquals(7, rest.count { it.isFollower && it.leader === next })
    }

    @Test
    fun `a piranha pack hunts the weak, shares its target, turns on an attacker, never breeds`() {
        pond()
        val pack = List(5) { piranha().at(7.0 + it * 0.5) }
        // Over 200 ticks, a weak creative player, a weak armor stand and a healthy sturgeon are
        // all left untargeted, as asserted below.
        ServerPlayer(level).apply { abilities.instabuild = true; health = 5f }.at(8.0, 1.0, 14.0)
        EntityType.ARMOR_STAND.create(level)!!.apply { health = 5f }.at(12.0, 1.0, 12.0)
        val healthy = sturgeon().at(4.0, 1.0, 4.0)
        ticks(200)
        val leader = pack.single { it.schoolSize > 3 }
        assertTrue(pack.all { it === leader || it.leader === leader })
        assertTrue(pack.none { it.target != null })

        // A swordfish at 5 health is the first prey that every pack member targets.
        val prey = AquaticEntities.swordfish.get().create(level)!!.apply { health = 5f }.at(4.0, 1.0, 12.0)
        ticks(200) { pack.all { it.target === prey } }
        assertTrue(pack.all { it.target === prey })
        ticks(200) { prey.health < 5f }
        assertTrue(prey.health < 5f)
        // Event 4 is broadcast by a pack member when it bites.
        assertTrue(level.entityEvents.any { it.entity() in pack && it.event() == 4.toByte() })
        assertTrue(healthy.isAlive)

        val attacker = ServerPlayer(level).at(pack[1].x, 1.0, pack[1].z)
        // Hurting one member turns every living member on the attacker within 2 ticks, not just
        // the one that was hurt.
        pack[1].hurt(DamageSource("player", attacker, attacker), 1f)
        ticks(2)
        assertTrue(pack.filter { it.isAlive }.all { it.target === attacker })

        attacker.setItemInHand(MAIN_HAND, ItemStack(Items.COD))
        // Offering cod neither sets love mode nor uses up the item, so the count stays 1.
        pack[2].mobInteract(attacker, MAIN_HAND)
        assertFalse(pack[2].isInLove)
        assertEquals(1, attacker.getItemInHand(MAIN_HAND).count)
    }

    @Test
    fun `piranhas never target piranhas, stands, wardens, creative or spectator players, the invulnerable`() {
        pond()
        val fish = piranha().at(8.0)
        val others = listOf(piranha(), EntityType.ARMOR_STAND.create(level)!!, EntityType.WARDEN.create(level)!!, ServerPlayer(level).apply { abilities.instabuild = true },
            ServerPlayer(level).apply { spectator = true }, sturgeon().apply { isInvulnerable = true })
        for (o in others) {
            // Each candidate first damages the piranha for 0 and is then shown as hurt. Neither
            // retaliation nor looking weak is enough to make it a target.
            fish.hurt(DamageSource("mob", o, o), 0f)
            o.at(6.0).hurtTime = 10
        }
        ticks(10)
        assertNull(fish.target)
        // A survival player in the same state is targeted within 5 ticks, showing the piranha can
        // still pick a target.
        ServerPlayer(level).at(6.0).hurtTime = 10
        ticks(5)
        assertTrue(fish.target is ServerPlayer)
    }

    @Test
    fun `buckets keep a sturgeon's variant and age, and hold piranhas`() {
        pond()
        val player = ServerPlayer(level)
        val adult = sturgeon().apply { variant = SWAMP }.at(4.0)
        // A negative age makes this one a baby, which must go into the baby bucket.
        val baby = sturgeon().apply { variant = SEA; age = -2000 }.at(6.0)
        for ((fish, bucket) in listOf(adult to AquaticItems.sturgeonBucket, baby to AquaticItems.babySturgeonBucket, piranha().at(8.0) to AquaticItems.piranhaBucket)) {
            // Each capture starts from a fresh water bucket in the main hand.
            player.setItemInHand(MAIN_HAND, ItemStack(Items.WATER_BUCKET))
            fish.mobInteract(player, MAIN_HAND)
            val stack = player.getItemInHand(MAIN_HAND)
            assertSame(bucket.get(), stack.item)
            assertTrue(fish.isRemoved)
            (stack.item as MobBucketItem).checkExtraContent(player, level, stack, BlockPos(10, 2, 10))
            val released = level.entityList.last()
            assertSame(fish.javaClass, released.javaClass)
            if (fish is SturgeonEntity) assertEquals(fish.variant to fish.age, (released as SturgeonEntity).variant to released.age)
        }
    }

    @Test
    fun `the variant attachment defaults to green, saves by name or ordinal, syncs by ordinal`() {
        assertEquals(GREEN, sturgeon().at(1.0).variant)
        val type = AquaticAttachments.sturgeon_variant.get()
        assertEquals(JsonPrimitive("swamp"), type.serializer.encode(SWAMP))
        assertEquals(SWAMP, type.serializer.decode(JsonPrimitive("swamp")))
        // Decoding accepts an ordinal as well as a name; 1 gives SEA.
        assertEquals(SEA, type.serializer.decode(JsonPrimitive(1)))
        val buf = Unpooled.buffer()
        type.syncCodec.encode(buf, SWAMP)
        assertEquals(SWAMP, type.syncCodec.decode(buf))
    }

    @Test
    fun `on land a fish loses air and drowns every 20 ticks from -20, in water air refills`() {
        pond(dry = true)
        val fish = sturgeon().at(8.0)
        // The asserts put the first drowning hit on tick 320: health drops by 2 and air resets to
        // 0. This fits air counting down by one a tick from 300 to -20. The next hit, 20 ticks
        // later, kills.
        ticks(319)
        assertEquals(3f, fish.health)
        ticks(1)
        assertEquals(1f to 0, fish.health to fish.airSupply)
        ticks(20)
        assertFalse(fish.isAlive)

        pond()
        // Air set low in water is back at 300 after a single tick.
        val wet = sturgeon().apply { airSupply = 5 }.at(8.0)
        ticks(1)
        assertEquals(300, wet.airSupply)
    }

    @Test
    fun `caviar needs water below or near the parent, and gives no xp without mob loot`() {
        pond(dry = true)
        // Standard error is redirected so the message from the failed dry breeding can be checked.
        // The finally block restores it even if breeding throws.
        val err = System.err
        val log = ByteArrayOutputStream()
        System.setErr(PrintStream(log))
        val (a, b) = List(2) { sturgeon().apply { setInLove(null) }.at(4.0) }
        try { a.spawnChildFromBreeding(level, b) } finally { System.setErr(err) }
        assertTrue(log.toString().contains("Failed to place sturgeon caviar block"), log.toString())
        assertTrue(caviar().isEmpty())
        // Even when no caviar can be placed, both parents leave love mode and the partner's age
        // becomes 6000.
        assertFalse(a.isInLove || b.isInLove)
        assertEquals(6000, b.age)

        pond()
        // With mob loot off, breeding still places caviar but drops no orb.
        level.gameRules.values[GameRules.RULE_DOMOBLOOT] = false
        // The stone column under parents at (8.5, 5, 8.5) leaves no water directly below them. The
        // caviar goes into water nearby instead, on the lowest water layer, y 1.
        for (y in 1..4) level.setBlock(BlockPos(8, y, 8), Blocks.STONE.defaultBlockState(), 16)
        val (c, d) = List(2) { sturgeon().at(8.5, 5.0, 8.5) }
        c.spawnChildFromBreeding(level, d)
        assertEquals(1, caviar().single().y)
        assertEquals(0, orbs())
    }
}
