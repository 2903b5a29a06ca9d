/*
 * Resolves a payload's entity id in the receiving player's level and returns null if the entity is
 * absent.
 */
package stellar.ether.api

import net.minecraft.network.protocol.common.custom.CustomPacketPayload
import net.minecraft.world.entity.Entity
import net.neoforged.neoforge.network.handling.IPayloadContext

@Suppress("UNCHECKED_CAST")
fun <T : Entity> CustomPacketPayload.entity(
    id: Int,
    ctx: IPayloadContext,
    type: Class<T>,
): T? {
    return ctx.player().level()
        .getEntity(id)
        ?.takeIf { it::class.java == type }
        ?.let { it as T }
}
