/*
 * Block tag data provider whose tag contents come from its context: when tags are built, the
 * context's genData receives this provider and can call add for each tag key.
 */
package stellar.ether.api.registrate.datagen.providers

import net.minecraft.core.HolderLookup
import net.minecraft.core.registries.Registries
import net.minecraft.data.tags.TagsProvider
import net.minecraft.tags.TagKey
import net.minecraft.world.level.block.Block
import net.neoforged.fml.LogicalSide
import stellar.ether.api.registrate.datagen.Context
import stellar.ether.api.registrate.datagen.Providers
import stellar.ether.api.registrate.datagen.RegistrateProvider

class Tags(override val ctx: Context<Tags>) : TagsProvider<Block>(ctx.output, Registries.BLOCK, ctx.provider, ctx.parent.modId, ctx.fileHelper), RegistrateProvider {
	override fun addTags(provider: HolderLookup.Provider) {
		ctx.genData(this)
	}

	override fun side() = LogicalSide.SERVER
	override fun getName() = "Tags (${Providers.getNameOf(ctx.type)})"

	/**
	 * Exposes the protected tag builder so code outside this subclass can append entries.
	 */
	fun add(key: TagKey<Block>): TagsProvider.TagAppender<Block> = tag(key)
}
