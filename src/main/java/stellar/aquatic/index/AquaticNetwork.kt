/*
 * Registers two payloads with NeoForge's network registrar when the payload registration event
 * fires: one goes client to server and one goes server to client. Each payload is encoded as a
 * single int, mapped to and from its entity field. Each decoded payload is passed straight to its
 * own handle method along with the payload context.
 */
package stellar.aquatic.index

import net.minecraft.network.codec.ByteBufCodecs
import net.minecraft.network.protocol.common.custom.CustomPacketPayload
import net.neoforged.bus.api.SubscribeEvent
import net.neoforged.fml.common.EventBusSubscriber
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent
import stellar.aquatic.content.network.C2SSwordfishBoostStop
import stellar.aquatic.content.network.S2CSwordfishBoostStart
import stellar.aquatic.loc

@EventBusSubscriber(modid = "ether_aquatic")
object AquaticNetwork {

    val c2sSwordfishBoostStopType = CustomPacketPayload.Type<C2SSwordfishBoostStop>(loc("1"))
    val s2cSwordfishBoostStartType = CustomPacketPayload.Type<S2CSwordfishBoostStart>(loc("2"))

    @SubscribeEvent
    @Suppress("unused")
    fun onNetwork(event: RegisterPayloadHandlersEvent) {
        val registrar = event.registrar("1")

        // Only the server handles this payload. The int codec writes the entity field, and the
        // constructor rebuilds the payload from that int.
        registrar.playToServer(
            c2sSwordfishBoostStopType,
            ByteBufCodecs.INT.map(
                ::C2SSwordfishBoostStop,
                C2SSwordfishBoostStop::entity,
            ),
        ) { payload, context -> payload.handle(context) }

        registrar.playToClient(
            s2cSwordfishBoostStartType,
            ByteBufCodecs.INT.map(
                ::S2CSwordfishBoostStart,
                S2CSwordfishBoostStart::entity,
            ),
        ) { payload, context -> payload.handle(context) }
    }
}
