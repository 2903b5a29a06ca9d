package stellar.ether.api.registrate

import java.util.function.Supplier
import net.minecraft.resources.ResourceKey
import net.neoforged.neoforge.registries.DeferredHolder

/**
 * A registered value looked up by its key when asked for, so it can be handed around before the
 * registry event has run.
 */
open class LazyEntry<R, T : R>(
    val owner: AbstractRegistrate<*>,
    val key: ResourceKey<R>,
) : () -> T, Supplier<T> {
    private val holder = DeferredHolder.create<R, T>(key)

    // Throws until the registry event has registered the value.
    override fun get(): T = holder.get()

    override fun invoke(): T = get()
}
