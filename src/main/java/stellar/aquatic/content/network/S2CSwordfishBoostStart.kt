/*
 * Starts a swordfish boost on the client. On the game thread it looks up the swordfish by entity
 * id and stops quietly when none matches, then fills SwordfishBoostHandler's shared state and
 * forces the local player into the swimming pose, which C2SSwordfishBoostStop later clears on the
 * server rider.
 */
package stellar.aquatic.content.network

import net.minecraft.client.Minecraft
import net.minecraft.network.protocol.common.custom.CustomPacketPayload
import net.minecraft.world.entity.Pose
import net.neoforged.neoforge.network.handling.IPayloadContext
import stellar.aquatic.client.handler.SwordfishBoostHandler
import stellar.aquatic.content.entity.swordfish.SwordfishEntity
import stellar.aquatic.index.AquaticNetwork
import stellar.ether.api.entity

data class S2CSwordfishBoostStart(val entity: Int): CustomPacketPayload {
    override fun type() = AquaticNetwork.s2cSwordfishBoostStartType

    fun handle(ctx: IPayloadContext) {
        ctx.enqueueWork {
            val fish = entity(entity, ctx, SwordfishEntity::class.java) ?: return@enqueueWork

            SwordfishBoostHandler.fish = fish
            SwordfishBoostHandler.shouldJump = true
            // Each new boost restarts the ride counter.
            SwordfishBoostHandler.rideTime = 0
            Minecraft.getInstance().player?.run { forcedPose = Pose.SWIMMING }
        }
    }
}
