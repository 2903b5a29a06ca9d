/*
 * Collects generator callbacks per provider type from builders and, on the gather event, adds one
 * RegistrateData provider holding those types as sorted by Dependencies.sortDependencies over each
 * type's dependencies(). genData later hands each built provider to its type's callbacks.
 */
package stellar.ether.api.registrate.datagen

import net.neoforged.neoforge.data.event.GatherDataEvent

import stellar.ether.api.Dependencies
import stellar.ether.api.registrate.AbstractRegistrate
import stellar.ether.api.registrate.Builder

class DataContainer(
    private val owner: AbstractRegistrate<*>
) {

    data class Sorted(
        val id: String,
        val provider: ProviderType<*>,
        val parents: List<ProviderType<*>>
    )

    private val generators = mutableMapOf<ProviderType<*>, MutableList<(RegistrateProvider) -> Unit>>()

    fun <T : RegistrateProvider, F, G : F> addProvider(
        builder: Builder<F, G, *, *>,
        type: ProviderType<T>,
        consumer: (T, DataCtx<F, G>) -> Unit
    ) {
        /**
         * Wrapping the typed consumer lets every type share one list type; the builder is captured
         * and its entry is read only through the DataCtx.
         */
        generators.getOrPut(type) { mutableListOf() }
            .add { prov -> consumer(prov as T, DataCtx.from(builder)) }
    }

    fun <T : RegistrateProvider> genData(provider: ProviderType<T>, data: T) {
        generators[provider]?.forEach { it(data) }
    }

    fun onData(event: GatherDataEvent) {
        event.addProvider(RegistrateData(
            event, owner, Dependencies.sortDependencies(generators.keys) { dependencies() }.map {
                Sorted(Providers.getNameOf(it), it, it.dependencies())
            }
        ))
    }
}
