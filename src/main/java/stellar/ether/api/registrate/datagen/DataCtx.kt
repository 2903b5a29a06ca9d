/*
 * Gives a data callback deferred access to a builder's entry, plus its name, registry key and
 * location.
 */
package stellar.ether.api.registrate.datagen

import net.minecraft.core.Registry
import net.minecraft.resources.ResourceKey
import net.minecraft.resources.ResourceLocation

import stellar.ether.api.registrate.Builder

class DataCtx<R, T: R>(
    private val entryFetcher: () -> T,
    val name: String,
    val type: ResourceKey<out Registry<R>>,
    val location: ResourceLocation
): () -> T {

    /**
     * Calling the context directly is the same as get().
     */
    override fun invoke(): T {
        return get()
    }

    fun get(): T {
        return entryFetcher()
    }

    companion object {

        fun <R, T: R> from(builder: Builder<R, T, *, *>): DataCtx<R, T> {
            // Reading before the builder has an entry throws IllegalStateException naming the
            // builder.
            return DataCtx({ builder.entry?.get() ?: throw IllegalStateException("Entry not registered yet: " + builder.name) }, builder.name, builder.type, builder.location)
        }

    }

}
