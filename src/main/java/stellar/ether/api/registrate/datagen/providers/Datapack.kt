/*
 * Generates datapack registry entries from bootstraps that callers register per registry through
 * add. At run time ctx.genData is called first so that those add calls fill the shared
 * RegistrySetBuilder, then the registry lookup is rebuilt from that builder before the base
 * provider writes the files. The builder is kept in a field so the same instance reaches both the
 * base constructor and run.
 */
package stellar.ether.api.registrate.datagen.providers

import java.util.concurrent.CompletableFuture

import net.minecraft.core.Registry
import net.minecraft.core.RegistrySetBuilder
import net.minecraft.core.RegistrySetBuilder.RegistryBootstrap
import net.minecraft.data.CachedOutput
import net.minecraft.data.registries.RegistryPatchGenerator
import net.minecraft.resources.ResourceKey
import net.neoforged.fml.LogicalSide
import net.neoforged.neoforge.common.data.DatapackBuiltinEntriesProvider

import stellar.ether.api.registrate.datagen.Context
import stellar.ether.api.registrate.datagen.RegistrateProvider

class Datapack private constructor(override val ctx: Context<Datapack>, private val builder: RegistrySetBuilder) : DatapackBuiltinEntriesProvider(ctx.output, ctx.provider, builder, setOf(ctx.parent.modId)), RegistrateProvider {

    constructor(ctx: Context<Datapack>) : this(ctx, RegistrySetBuilder())

    override fun side(): LogicalSide = LogicalSide.SERVER

    /**
     * Order matters: bootstraps added during genData must exist before the lookup is patched from
     * the builder.
     */
    override fun run(output: CachedOutput): CompletableFuture<*> {
        ctx.genData(this)

        registries = RegistryPatchGenerator.createLookup(registries, builder).thenApply(RegistrySetBuilder.PatchedRegistries::patches)
        return super.run(output)
    }

    // Bootstraps collected per registry; the builder entry registered on first use runs all of them.
    private val available: MutableMap<ResourceKey<Registry<*>>, MutableList<RegistryBootstrap<*>>> = mutableMapOf()
    /**
     * The first add for a registry registers one builder entry; later adds only append. That entry
     * reads the list when the builder runs, so add(K, a) then add(K, b) runs a then b.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> add(key: ResourceKey<Registry<T>>, boot: RegistryBootstrap<T>) {
        val list = available.getOrPut(key as ResourceKey<Registry<*>>) {
            builder.add(key) { ctx ->
                val list = available[key]!!
                for (boot in list) {
                    (boot as RegistryBootstrap<T>).run(ctx)
                }
            }

            return@getOrPut mutableListOf<RegistryBootstrap<*>>()
        }

        list.add(boot)
    }
}
