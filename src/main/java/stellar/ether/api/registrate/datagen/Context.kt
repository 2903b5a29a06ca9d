/*
 * Carries everything one provider type needs while data is generated: the gather event, pack
 * output, file helper, lookup future and the providers already built, keyed by type.
 */
package stellar.ether.api.registrate.datagen

import java.util.concurrent.CompletableFuture

import net.minecraft.core.HolderLookup
import net.minecraft.data.PackOutput
import net.neoforged.neoforge.common.data.ExistingFileHelper
import net.neoforged.neoforge.data.event.GatherDataEvent

import stellar.ether.api.registrate.AbstractRegistrate

data class Context<T : RegistrateProvider>(
    val type: ProviderType<T>,
    val parent: AbstractRegistrate<*>,
    val event: GatherDataEvent,
    val existing: Map<ProviderType<*>, RegistrateProvider>,
    val output: PackOutput,
    val fileHelper: ExistingFileHelper,
    val provider: CompletableFuture<HolderLookup.Provider>,
) {

    @Suppress("UNCHECKED_CAST")
    fun <R : RegistrateProvider> get(type: ProviderType<R>): R {
        // The cast holds only if existing maps each type to its own provider class.
        return existing[type] as R
    }

    fun genData(self: T) {
        parent.datagen.genData(type, self)
    }
}
