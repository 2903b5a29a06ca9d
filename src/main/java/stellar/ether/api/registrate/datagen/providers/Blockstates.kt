package stellar.ether.api.registrate.datagen.providers

import java.util.concurrent.CompletableFuture

import net.minecraft.data.CachedOutput
import net.neoforged.fml.LogicalSide

import stellar.ether.api.registrate.datagen.Context
import stellar.ether.api.registrate.datagen.RegistrateProvider

/**
 * Runs the blockstate generators; it writes nothing itself, so generators write through the
 * providers they reach via ctx.
 */
class Blockstates(override val ctx: Context<Blockstates>) : RegistrateProvider {

    override fun run(output: CachedOutput): CompletableFuture<*> {
        ctx.genData(this)
        return CompletableFuture.completedFuture(null)
    }

    override fun getName() = "Blockstates"
    override fun side() = LogicalSide.CLIENT
}
