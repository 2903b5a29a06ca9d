/*
 * Builds a provider from its Context and names the provider types it depends on.
 */
package stellar.ether.api.registrate.datagen

interface ProviderType<T : RegistrateProvider> {

    fun create(ctx: Context<T>): T

    fun dependencies(): List<ProviderType<*>>

}
