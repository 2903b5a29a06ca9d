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

    val location: ResourceLocation
        // This is built the same way as in accept, so entry can find this builder's
        // registration.
        get() = ResourceLocation.fromNamespaceAndPath(owner.modId, name)

    val entry: LazyEntry<R, T>?
        // Null if no entry with this name and registry type has been accepted.
        get() = owner.getBy(type, location)

    fun <E : Event> addEventListener(type: Class<E>, listener: E.() -> Unit) {
        owner.registerEventListener(type, listener)
    }

    fun <D : RegistrateProvider> addData(provider: ProviderType<D>, consumer: (D, DataCtx<R, T>) -> Unit) {
        owner.addDataGenerator(this, provider, consumer)
    }

    // The same with the provider as receiver, for generators written as `{ ctx -> add(...) }`.
    fun <D : RegistrateProvider> Builder<R, T, P, S>.addData(provider: ProviderType<D>, consumer: D.(DataCtx<R, T>) -> Unit) {
        owner.addDataGenerator(this, provider) { prov, ctx -> prov.consumer(ctx) }
    }

    fun register(): LazyEntry<R, T>

    override fun invoke(): LazyEntry<R, T> {
        return register()
    }
}
