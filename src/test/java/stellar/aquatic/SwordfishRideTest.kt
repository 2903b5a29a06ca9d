/*
 * Runs the swordfish ride in a small server level: a stone-floored pool holding a fish and a
 * player with a cod bucket. A ride shows in three places that must agree: the fish held by
 * SwordfishBoostHandler, the fish's rider reference and the player's riding attachment. The tests
 * check how a ride starts and when it is refused, that ticking carries fish and player along, and
 * that sneaking, 80 ticks out of water or a 2400-tick ride clock end it. JUnit builds one instance
 * per test, so each test gets a fresh level from the initializer.
 */
package stellar.aquatic

import net.minecraft.client.Minecraft
import net.minecraft.core.BlockPos
import net.minecraft.server.level.ServerLevel
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.InteractionHand.MAIN_HAND
import net.minecraft.world.InteractionResult
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.Pose
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Blocks
import net.neoforged.neoforge.client.event.ClientTickEvent
import net.neoforged.neoforge.client.event.InputEvent
import net.neoforged.neoforge.common.NeoForge
import net.neoforged.neoforge.network.PacketDistributor
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import stellar.aquatic.client.handler.SwordfishBoostHandler
import stellar.aquatic.content.entity.swordfish.SwordfishEntity
import stellar.aquatic.content.network.C2SSwordfishBoostStop
import stellar.aquatic.content.network.S2CSwordfishBoostStart
import stellar.aquatic.index.AquaticAttachments
import stellar.aquatic.index.AquaticEntities
import stellar.example.Example

class SwordfishRideTest {
    /**
     * The handler keeps its fish and ride time in statics that outlive a test instance, so they
     * are reset here. Without the reset, a fish from an earlier test would still count as ridden.
     */
    private val level = ServerLevel().also {
        Example.load()
        SwordfishBoostHandler.fish = null
        SwordfishBoostHandler.rideTime = 0
        Minecraft.getInstance().timer.partialTick = 0.5f
    }

    /** Water up to y 6 over a stone floor, x and z from 0 to 63. */
    private fun sea() {
        for (x in 0..63) for (z in 0..63) for (y in 0..6)
            level.setBlock(BlockPos(x, y, z), (if (y == 0) Blocks.STONE else Blocks.WATER).defaultBlockState(), 16)
    }

    /**
     * The position is set before the entity is added. The defaults y 3 and z 32 put the entity
     * mid-pool, between the floor at y 0 and the water top at y 6.
     */
    private fun <T : Entity> T.at(x: Double, y: Double = 3.0, z: Double = 32.0) = apply { setPos(x, y, z); level.addFreshEntity(this) }
    /** Ticked once in water first, as a fish met in the world has been. */
    private fun swordfish() = AquaticEntities.swordfish.get().create(level)!!.at(8.0).apply { tick() }
    private fun player(creative: Boolean = false) = ServerPlayer(level).apply { abilities.instabuild = creative; setItemInHand(MAIN_HAND, ItemStack(Items.COD_BUCKET)) }.at(6.0).apply { tick() }
    /**
     * Each round posts a client tick before the level tick, so n rounds advance the handler and
     * the level by n ticks each. The ride limits checked below are counted in these rounds.
     */
    private fun ticks(n: Int) = repeat(n) { NeoForge.EVENT_BUS.post(ClientTickEvent.Pre()); level.tick() }
    /**
     * Both the fish's rider and the player's attachment must be set, so a ride ended on one side
     * only counts as not riding.
     */
    private fun riding(fish: SwordfishEntity, player: ServerPlayer) = fish.rider.isPresent && player.getData(AquaticAttachments.player_riding_swordfish)

    @Test
    fun `a cod bucket starts the ride, the fish carries its rider, sneak stops it and the fish flees`() {
        sea()
        val fish = swordfish()
        val player = player()
        Minecraft.getInstance().player = player
        player.yRot = -90f  // looking along +x
        assertEquals(InteractionResult.SUCCESS, fish.mobInteract(player, MAIN_HAND))
        assertSame(Items.WATER_BUCKET, player.getItemInHand(MAIN_HAND).item)
        assertSame(fish, SwordfishBoostHandler.fish)
        assertSame(player, fish.rider.get(level))
        assertTrue(player.getData(AquaticAttachments.player_riding_swordfish))
        assertEquals(Pose.SWIMMING, player.forcedPose)

        val start = fish.position()
        // In 40 rounds the fish must go more than 4 blocks along +x. The player, starting at x 6,
        // must go more than 3 and stay within 3 blocks of the fish.
        ticks(40)
        assertTrue(fish.x - start.x > 4, "fish moved along the look: ${fish.position()}")
        assertTrue(fish.entityData.get(SwordfishEntity.IS_RIDDEN))
        assertTrue(player.x - 6.0 > 3, "player pulled after the fish: ${player.position()}")
        assertTrue(player.position().distanceTo(fish.position()) < 3, "player near its seat")

        val spot = player.position()
        NeoForge.EVENT_BUS.post(InputEvent.Key(Minecraft.getInstance().options.keyShift.key.value, 1))
        assertNull(SwordfishBoostHandler.fish)
        assertFalse(fish.rider.isPresent || player.getData(AquaticAttachments.player_riding_swordfish))
        assertSame(player, fish.lastRider.get(level))
        assertEquals(512, fish.runTime)
        assertNull(player.forcedPose)
        val before = fish.position().distanceTo(spot)
        // Only level ticks run here, because the ride is over. runTime drops by one per tick, from
        // 512 to 452 over 60 ticks, while the fish moves more than 3 blocks further from the
        // rider's spot.
        repeat(60) { level.tick() }
        assertTrue(fish.position().distanceTo(spot) > before + 3, "fish fled the rider's spot")
        assertEquals(452, fish.runTime)
    }

    @Test
    fun `creative keeps the bucket, other items, ridden fish, riding players, stale ids and other players' stops do nothing`() {
        sea()
        val fish = swordfish()
        val creative = player(creative = true)
        Minecraft.getInstance().player = creative
        assertEquals(InteractionResult.SUCCESS, fish.mobInteract(creative, MAIN_HAND))
        assertSame(Items.COD_BUCKET, creative.getItemInHand(MAIN_HAND).item)

        val other = player()
        assertEquals(InteractionResult.FAIL, fish.mobInteract(other, MAIN_HAND), "fish already ridden")
        val second = swordfish()
        assertEquals(InteractionResult.FAIL, second.mobInteract(creative, MAIN_HAND), "player already riding")
        other.setItemInHand(MAIN_HAND, ItemStack(Items.COD))
        assertEquals(InteractionResult.FAIL, second.mobInteract(other, MAIN_HAND), "cod is not in the tag")
        assertFalse(second.rider.isPresent || other.getData(AquaticAttachments.player_riding_swordfish))

        // None of these payloads may change the ride: a stop naming an id with no entity, a stop
        // sent as the other player, who rides nothing, and a start naming an unknown id.
        PacketDistributor.sendToServer(C2SSwordfishBoostStop(fish.id + 100))
        Minecraft.getInstance().player = other
        PacketDistributor.sendToServer(C2SSwordfishBoostStop(fish.id))
        PacketDistributor.sendToPlayer(creative, S2CSwordfishBoostStart(fish.id + 100))
        assertTrue(riding(fish, creative), "another player's stop payload leaves the ride")
        assertSame(fish, SwordfishBoostHandler.fish)
    }

    @Test
    fun `a client ticking the fish keeps the ridden flag the server synced`() {
        // The flag is set by hand, as the server's sync would leave it. A client tick of this
        // fish, which has no rider of its own, must not clear it.
        val fish = AquaticEntities.swordfish.get().create(Level(true))!!
        fish.entityData.set(SwordfishEntity.IS_RIDDEN, true)
        fish.tick()
        assertTrue(fish.entityData.get(SwordfishEntity.IS_RIDDEN))
    }

    @Test
    fun `the ride ends after 80 ticks out of water, and after 2400 ticks`() {
        sea()
        val fish = swordfish()
        val player = player()
        Minecraft.getInstance().player = player
        player.xRot = 90f  // looking down, so the fish stays put
        fish.mobInteract(player, MAIN_HAND)
        for (x in 0..63) for (z in 0..63) for (y in 1..6) level.setBlock(BlockPos(x, y, z), Blocks.AIR.defaultBlockState(), 16)
        // The player is still riding after 79 rounds and no longer riding after 81, so the 80-tick
        // out-of-water limit trips in round 80 or 81. runTime reads 511, one below the 512 a stop
        // sets, so it has already counted down once.
        ticks(79)
        assertTrue(riding(fish, player))
        ticks(2)
        assertFalse(riding(fish, player))
        assertEquals(511, fish.runTime)

        sea()
        val next = swordfish()
        player.setItemInHand(MAIN_HAND, ItemStack(Items.COD_BUCKET))
        next.mobInteract(player, MAIN_HAND)
        // The ride clock is set straight to 2400 instead of running 2400 rounds. The ride survives
        // one more round and ends in the round after.
        SwordfishBoostHandler.rideTime = 2400
        ticks(1)
        assertTrue(riding(next, player))
        ticks(1)
        assertFalse(riding(next, player))
    }
}
