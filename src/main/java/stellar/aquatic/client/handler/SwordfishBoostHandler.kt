/*
 * Client-side control for riding a boosting swordfish. While fish is set and valid, each client
 * tick pulls the local player toward a point offset from the fish along the player's look
 * rotation, smoothing each axis through its own Lerp. Pressing sneak, an invalid fish, or the fish
 * leaving water ends the ride through stop, which notifies the server and clears all shared state.
 * Setting shouldJump makes the next tick snap the smoothers onto the current target instead of
 * easing toward it.
 */
package stellar.aquatic.client.handler

import net.minecraft.client.Minecraft
import net.minecraft.world.phys.Vec3
import net.neoforged.api.distmarker.Dist
import net.neoforged.bus.api.SubscribeEvent
import net.neoforged.fml.common.EventBusSubscriber
import net.neoforged.neoforge.client.event.ClientTickEvent
import net.neoforged.neoforge.client.event.InputEvent
import net.neoforged.neoforge.network.PacketDistributor
import stellar.aquatic.content.entity.swordfish.SwordfishEntity
import stellar.aquatic.content.network.C2SSwordfishBoostStop
import stellar.ether.api.rendering.lerp.Lerp
import stellar.ether.api.rendering.lerp.PIDResolver
import stellar.ether.api.rotate

@EventBusSubscriber(Dist.CLIENT, modid = "ether_aquatic")
object SwordfishBoostHandler {
	val targetPos = Vec3(0.0, 0.25, 2.0)

	var fish: SwordfishEntity? = null
	var shouldJump = false
	var rideTime = 0
	var X = build()
	var Y = build()
	var Z = build()

	private fun build() = Lerp(PIDResolver(0.4f, 0.1f, 0.8f))

	fun resetLerp() {
		X = build()
		Y = build()
		Z = build()
	}

	@SubscribeEvent
	fun input(e : InputEvent.Key) {
		if (checkValid() && e.action == 1 && e.key == Minecraft.getInstance().options.keyShift.key.value)
			stop()
	}

	fun stop() {
		// Sent before fish is cleared, because the packet needs the fish's id.
		fish?.let { PacketDistributor.sendToServer(C2SSwordfishBoostStop(it.id)) }
		fish = null
		rideTime = 0
		shouldJump = false
		resetLerp()
		val player = Minecraft.getInstance().player ?: return
		player.forcedPose = null
	}

	@SubscribeEvent
	fun tick(e : ClientTickEvent.Pre) {
		val player = Minecraft.getInstance().player ?: return
		if (!checkValid()) {
			stop()
			return
		}
		val swordfish = fish ?: return
		val rot = targetPos rotate Vec3(-player.xRot.toDouble(), -player.yRot.toDouble() - 180.0, 0.0)
		val finalPos = swordfish.position().add(rot)
		// The gap to the goal point is cut to a quarter; for example, a goal 4 blocks away on one
		// axis gives a target of 1 on that axis.
		val target = finalPos.subtract(player.getPosition(0f)).scale(0.25)
		if (shouldJump) {
			resetLerp()
			X.jumpTo(target.x.toFloat())
			Y.jumpTo(target.y.toFloat())
			Z.jumpTo(target.z.toFloat())
			shouldJump = false
		}
		X.target = target.x.toFloat()
		Y.target = target.y.toFloat()
		Z.target = target.z.toFloat()

		if (!swordfish.isInWater && swordfish.canDismountRider()) {
			stop()
			return
		}

		rideTime++

		val partialTick = Minecraft.getInstance().timer.getGameTimeDeltaPartialTick(false)
		// Each tick the old velocity keeps 75% of its value, and the three smoothed outputs are
		// added on top.
		player.deltaMovement = (player.deltaMovement.scale(0.75)).add(Vec3(X.update(partialTick).toDouble(), Y.update(partialTick).toDouble(), Z.update(partialTick).toDouble()))
	}

	fun checkValid(): Boolean {
		val swordfish = fish ?: return false
		// 30 * 80 caps a ride at 2400 client ticks, since rideTime grows by one per tick.
		return swordfish.isAlive && !swordfish.isRemoved && !swordfish.canDismountRider() && rideTime <= 30 * 80
	}
}
