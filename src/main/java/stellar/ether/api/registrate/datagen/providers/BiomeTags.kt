package stellar.ether.api.registrate.datagen.providers

import net.minecraft.core.HolderLookup
import net.minecraft.core.registries.Registries
import net.minecraft.data.tags.TagsProvider
import net.minecraft.resources.ResourceLocation
import net.minecraft.tags.TagKey
import net.minecraft.world.level.biome.Biome
import net.neoforged.fml.LogicalSide

import stellar.ether.api.registrate.datagen.Context
import stellar.ether.api.registrate.datagen.Providers
import stellar.ether.api.registrate.datagen.RegistrateProvider

/**
 * Biome tags. Entries are added as optional, so a biome from a mod that is not loaded does not
 * break the tag.
 */
class BiomeTags(override val ctx: Context<BiomeTags>) : TagsProvider<Biome>(ctx.output, Registries.BIOME, ctx.provider, ctx.parent.modId, ctx.fileHelper), RegistrateProvider {

    override fun addTags(provider: HolderLookup.Provider) {
        ctx.genData(this)
    }

    override fun side() = LogicalSide.SERVER
    override fun getName() = "Tags (${Providers.getNameOf(ctx.type)})"

    fun addOptional(tag: TagKey<Biome>, vararg ids: ResourceLocation) {
        val appender = tag(tag)
        ids.forEach { appender.addOptional(it) }
    }

    // Ids like "minecraft:ocean"; one without a namespace is taken as minecraft.
    fun addOptional(tag: TagKey<Biome>, vararg ids: String) {
        addOptional(tag, *ids.map { ResourceLocation.parse(it) }.toTypedArray())
    }
}
