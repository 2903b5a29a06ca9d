package stellar.ether.api.registrate

import net.minecraft.core.Registry
import net.minecraft.resources.ResourceKey
import net.minecraft.resources.ResourceLocation
import net.neoforged.neoforge.registries.DeferredHolder
import net.neoforged.neoforge.registries.RegisterEvent

/**
 * Identifies a registration by registry type and location.
 */
data class Key(val type: ResourceKey<out Registry<*>>, val location: ResourceLocation)

/**
 * One accepted registration: the factory runs only when the registry event registers it.
 */
class Entry<R, T : R>(
    val location: ResourceLocation,
    type: ResourceKey<out Registry<R>>,
    val factory: () -> T,
    entryFactory: (DeferredHolder<R, T>) -> LazyEntry<R, T>,
    val builder: Builder<R, T, *, *>,
) {
    val key = Key(type, location)
    val entry: LazyEntry<R, T> = entryFactory(DeferredHolder.create(ResourceKey.create(type, location)))

    fun register(helper: RegisterEvent.RegisterHelper<R>) {
        helper.register(location, factory())
    }
}
