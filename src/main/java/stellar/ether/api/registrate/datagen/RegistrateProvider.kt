package stellar.ether.api.registrate.datagen

import net.minecraft.data.DataProvider
import net.neoforged.fml.LogicalSide

/**
 * A data provider built by [RegistrateData] for one [ProviderType]. Implementations narrow [ctx] to
 * their own type.
 */
interface RegistrateProvider : DataProvider {

    val ctx: Context<out RegistrateProvider>

    // Decides whether the provider runs: CLIENT ones need includeClient, SERVER ones includeServer.
    fun side(): LogicalSide
}
