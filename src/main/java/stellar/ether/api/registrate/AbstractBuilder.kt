/*
 * Base builder whose register hands create and createEntryWrapper to owner.accept, which stores
 * them; create builds the object with createEntry, then runs each onRegister listener on it in the
 * order they were added.
 */
package stellar.ether.api.registrate

import net.minecraft.core.Registry
import net.minecraft.resources.ResourceKey
import net.neoforged.neoforge.registries.DeferredHolder

abstract class AbstractBuilder<R, T : R, P, S : AbstractBuilder<R, T, P, S>>(
    override val owner: AbstractRegistrate<*>,
    override val parent: P,
    override val name: String,
    override val type: ResourceKey<out Registry<R>>
) : Builder<R, T, P, S> {

    private val listeners: MutableList<(T) -> Unit> = ArrayList()

    protected abstract fun createEntry(): T

    fun onRegister(action: (T) -> Unit) {
        listeners.add(action)
    }

    fun create(): T {
        val entry = createEntry()
        listeners.forEach { l -> l(entry) }
        return entry
    }

    /**
     * Subclasses may override this to return a LazyEntry subtype; the default throws if the holder
     * has no key.
     */
    protected open fun createEntryWrapper(holder: DeferredHolder<R, T>): LazyEntry<R, T> {
        return LazyEntry(owner, holder.key!!)
    }

    override fun register(): LazyEntry<R, T> {
        return owner.accept(
            this,
            name,
            type,
            this::create,
            this::createEntryWrapper
        )
    }
}
