package stellar.aquatic.content.network

import net.minecraft.network.protocol.common.custom.CustomPacketPayload
import net.neoforged.neoforge.network.handling.IPayloadContext
import stellar.aquatic.content.entity.swordfish.SwordfishEntity
import stellar.aquatic.index.AquaticAttachments
import stellar.aquatic.index.AquaticNetwork
import stellar.ether.api.entity

data class C2SSwordfishBoostStop(val entity: Int): CustomPacketPayload {
    override fun type() = AquaticNetwork.c2sSwordfishBoostStopType

    fun handle(ctx: IPayloadContext) {
        ctx.enqueueWork {
            // Unknown or wrong-typed entity ids are dropped, so a stale id does nothing.
            val fish = entity(entity, ctx, SwordfishEntity::class.java) ?: return@enqueueWork

            // Only a swordfish ridden by the sender is changed; repeated stop packets do nothing
            // once the rider is cleared.
            if (fish.rider.isPresent && fish.rider.get(fish.level()) == ctx.player()) {
               // Must run before rider.clear(), which leaves nothing to read.
               fish.lastRider.set(fish.rider.get(fish.level()))
               fish.rider.get(fish.level())!!.setForcedPose(null)
               fish.rider.clear()
               fish.runTime = 512
                // Clears the flag on the rider, who sent the packet.
                ctx.player().setData(AquaticAttachments.player_riding_swordfish, false)
            }
        }
    }
}
