package stellar.ether.api.registrate

import net.minecraft.core.Registry
import net.minecraft.resources.ResourceKey
import net.minecraft.resources.ResourceLocation
import net.neoforged.bus.api.Event
import stellar.ether.api.registrate.datagen.DataCtx
import stellar.ether.api.registrate.datagen.ProviderType
import stellar.ether.api.registrate.datagen.RegistrateProvider

@RDSL
interface Builder<R, T : R, P, S: Builder<R, T, P, S>>: () -> LazyEntry<R, T> {
    val owner: AbstractRegistrate<*>
    val parent: P
    val name: String
    val type: ResourceKey<out Registry<R>>

    fun getLocation(): ResourceLocation {
        // This is built the same way as in accept, so getEntry can find this builder's
        // registration.
        return ResourceLocation.fromNamespaceAndPath(owner.modId, name)
    }

    fun getEntry(): LazyEntry<R, T>? {
        // Returns null if no entry with this name and registry type has been accepted.
        return owner.getBy(type, getLocation())
    }

    fun <E : Event> addEventListener(type: Class<E>, listener: (E) -> Unit) {
        owner.registerEventListener(type, listener)
    }

    fun <D : RegistrateProvider> addData(provider: ProviderType<D>, consumer: (D, DataCtx<R, T>) -> Unit) {
        owner.addDataGenerator(this, provider, consumer)
    }

    fun register(): LazyEntry<R, T>

    override fun invoke(): LazyEntry<R, T> {
        return register()
    }
}
