/*
 * Lets a registrate declare NeoForge attachment types: AttachmentBuilder's settings start as
 * AttachmentType.builder(default) and are turned into the type with build(), and the attachment
 * extension creates such a builder under the given name and passes it with the caller's block to
 * action, returning the lazy entry.
 */
package stellar.ether.api.registrate.builders

import net.neoforged.neoforge.attachment.AttachmentType
import net.neoforged.neoforge.registries.NeoForgeRegistries
import stellar.ether.api.registrate.AbstractRegistrate
import stellar.ether.api.registrate.LazyEntry

/**
 * A [BuilderWithSettings] for an [AttachmentType]; properties edit its [AttachmentType.Builder].
 */
class AttachmentBuilder<T, P>(
    owner: AbstractRegistrate<*>,
    parent: P,
    name: String,
    default: () -> T,
) : BuilderWithSettings<AttachmentType.Builder<T>, AttachmentType<*>, AttachmentType<T>, P, AttachmentBuilder<T, P>>(
    owner, parent, name, NeoForgeRegistries.Keys.ATTACHMENT_TYPES,
    { AttachmentType.builder(default) }, { it.build() }
)

/**
 * The registrate is passed as both owner and parent, so the builder's parent is the registrate
 * itself.
 */
object AttachmentBuilders {
    /**
     * Register a new attachment type whose value starts as default().
     */
    fun <T, S : AbstractRegistrate<S>> AbstractRegistrate<S>.attachment(
        name: String,
        default: () -> T,
        action: AttachmentBuilder<T, AbstractRegistrate<S>>.() -> Unit = {},
    ): LazyEntry<AttachmentType<*>, AttachmentType<T>> = action(AttachmentBuilder(this, this, name, default), action)
}
