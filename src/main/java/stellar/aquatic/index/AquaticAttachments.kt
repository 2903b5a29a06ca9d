/*
 * Registers two data attachments: a sturgeon variant defaulting to GREEN, saved with its CODEC and
 * sent to clients with its STREAM_CODEC, and a riding flag under the id riding_swordfish
 * defaulting to false, which the boost-stop packet sets back to false on the sender.
 */
package stellar.aquatic.index

import net.neoforged.neoforge.attachment.AttachmentType
import stellar.aquatic.Aquatic
import stellar.aquatic.content.entity.sturgeon.SturgeonVariant
import stellar.ether.api.Loadable
import stellar.ether.api.registrate.LazyEntry
import stellar.ether.api.registrate.builders.AttachmentBuilders.attachment

object AquaticAttachments : Loadable {
    val sturgeon_variant: LazyEntry<AttachmentType<*>, AttachmentType<SturgeonVariant>> = Aquatic.registrate.attachment("sturgeon_variant", { SturgeonVariant.GREEN }) {
        properties {
            serialize(SturgeonVariant.CODEC)
            sync(SturgeonVariant.STREAM_CODEC)
        }
    }

    val player_riding_swordfish: LazyEntry<AttachmentType<*>, AttachmentType<Boolean>> = Aquatic.registrate.attachment("riding_swordfish", { false })
}
