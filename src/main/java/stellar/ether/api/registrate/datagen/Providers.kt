/*
 * Keeps a two-way registry of data-generation provider types keyed by name. Each constant wraps a
 * provider constructor with create, then stores it through register, so every name maps to one
 * type and getNameOf reads that mapping back through the inverse view.
 */
package stellar.ether.api.registrate.datagen

import com.google.common.collect.HashBiMap
import stellar.ether.api.registrate.datagen.providers.BiomeTags
import stellar.ether.api.registrate.datagen.providers.BlockModels
import stellar.ether.api.registrate.datagen.providers.Blockstates
import stellar.ether.api.registrate.datagen.providers.DataMaps
import stellar.ether.api.registrate.datagen.providers.Datapack
import stellar.ether.api.registrate.datagen.providers.ItemModels
import stellar.ether.api.registrate.datagen.providers.ItemTags
import stellar.ether.api.registrate.datagen.providers.Lang
import stellar.ether.api.registrate.datagen.providers.Loot
import stellar.ether.api.registrate.datagen.providers.Recipes
import stellar.ether.api.registrate.datagen.providers.Tags

public object Providers {
    /**
     * This must stay declared above the constants, because object properties initialize in
     * declaration order and register writes here. A HashBiMap throws IllegalArgumentException when
     * one value is put under a second name, while reusing a name replaces the old entry.
     */
    public val TYPES: HashBiMap<String, ProviderType<*>> = HashBiMap.create()

    /**
     * Each create call builds a fresh anonymous object, so each constant is a distinct value in
     * TYPES and never clashes in the inverse view.
     */
    public val LANG: ProviderType<Lang> = register("lang", create(::Lang))
    public val BLOCK_TAGS: ProviderType<Tags> = register("block_tags", create(::Tags))
    public val ITEM_TAGS: ProviderType<ItemTags> = register("item_tags", create(::ItemTags))
    public val BIOME_TAGS: ProviderType<BiomeTags> = register("biome_tags", create(::BiomeTags))
    public val ITEM_MODELS: ProviderType<ItemModels> = register("item_models", create(::ItemModels))
    public val BLOCK_MODELS: ProviderType<BlockModels> = register("block_models", create(::BlockModels))
    public val BLOCKSTATE: ProviderType<Blockstates> = register("blockstate", create(::Blockstates))
    public val DATAMAPS: ProviderType<DataMaps> = register("datamaps", create(::DataMaps))
    public val LOOT: ProviderType<Loot> = register("loot", create(::Loot))
    public val RECIPE: ProviderType<Recipes> = register("recipe", create(::Recipes))
    public val DATAPACK: ProviderType<Datapack> = register("datapack", create(::Datapack))

    /**
     * The built-in constants pass no dependencies, so their dependencies() returns the empty
     * default.
     */
    public fun <T : RegistrateProvider> create(
        factory: (Context<@UnsafeVariance T>) -> T,
        dependencies: List<ProviderType<*>> = emptyList(),
    ): ProviderType<T> = object : ProviderType<T> {
        override fun create(ctx: Context<@UnsafeVariance T>): T = factory(ctx)
        override fun dependencies(): List<ProviderType<*>> = dependencies
    }

    /**
     * Returns the same instance it stored, so it can wrap an initializer inline.
     */
    public fun <T : RegistrateProvider> register(name: String, provider: ProviderType<T>): ProviderType<T> {
        TYPES[name] = provider
        return provider
    }

    // Reverse lookup of the name a provider type was registered under
    @JvmStatic
    public fun getNameOf(type: ProviderType<*>): String = TYPES.inverse()[type]!!
}
