/*
 * Lets the block model generators run during a data run as a client-side provider.
 */
package stellar.ether.api.registrate.datagen.providers

import java.util.concurrent.CompletableFuture

import net.minecraft.data.CachedOutput
import net.neoforged.fml.LogicalSide

import stellar.ether.api.registrate.datagen.Context
import stellar.ether.api.registrate.datagen.RegistrateProvider

// Runs the block model generators; like Blockstates it writes nothing itself.
class BlockModels(override val ctx: Context<BlockModels>) : RegistrateProvider {

    /**
     * The generators run inside this call, so the returned future is already complete.
     */
    override fun run(output: CachedOutput): CompletableFuture<*> {
        ctx.genData(this)
        return CompletableFuture.completedFuture(null)
    }

    override fun getName() = "Block models"
    override fun side() = LogicalSide.CLIENT
}
