package stellar.ether.api.registrate.datagen

import java.util.concurrent.CompletableFuture

import net.minecraft.data.CachedOutput
import net.minecraft.data.DataProvider
import net.neoforged.fml.LogicalSide
import net.neoforged.neoforge.data.event.GatherDataEvent

import stellar.ether.api.registrate.AbstractRegistrate

/**
 * The single provider a registrate adds to the data run. It builds the providers of every type in
 * the sorted order, so each one's context already sees the providers of its dependencies.
 */
class RegistrateData(
    private val event: GatherDataEvent,
    private val owner: AbstractRegistrate<*>,
    private val sorted: List<DataContainer.Sorted>,
) : DataProvider {

    @Suppress("UNCHECKED_CAST")
    override fun run(output: CachedOutput): CompletableFuture<*> {
        val existing = linkedMapOf<ProviderType<*>, RegistrateProvider>()
        val futures = mutableListOf<CompletableFuture<*>>()
        for (entry in sorted) {
            val type = entry.provider as ProviderType<RegistrateProvider>
            val ctx = Context(
                type, owner, event, existing.toMap(),
                event.generator.packOutput, event.existingFileHelper, event.lookupProvider
            )
            val provider = type.create(ctx)
            existing[type] = provider
            // Built either way, so later types can reach it; only run when its side is included.
            val include = if (provider.side() == LogicalSide.CLIENT) event.includeClient() else event.includeServer()
            if (include) futures += provider.run(output)
        }
        return CompletableFuture.allOf(*futures.toTypedArray())
    }

    override fun getName(): String = "Registrate data for ${owner.modId}: ${sorted.joinToString { it.id }}"
}
