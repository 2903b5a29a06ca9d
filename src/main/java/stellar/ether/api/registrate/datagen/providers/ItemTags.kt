/*
 * Item tag provider whose entries are added when ctx.genData runs inside addTags; items are keyed
 * through their built-in registry holders.
 */
package stellar.ether.api.registrate.datagen.providers

import net.minecraft.core.HolderLookup
import net.minecraft.core.registries.Registries
import net.minecraft.data.tags.IntrinsicHolderTagsProvider
import net.minecraft.tags.TagKey
import net.minecraft.world.item.Item
import net.neoforged.fml.LogicalSide

import stellar.ether.api.registrate.datagen.Context
import stellar.ether.api.registrate.datagen.Providers
import stellar.ether.api.registrate.datagen.RegistrateProvider

class ItemTags(override val ctx: Context<ItemTags>) : IntrinsicHolderTagsProvider<Item>(
    ctx.output,
    Registries.ITEM,
    ctx.provider,
    { it.builtInRegistryHolder().key() },
    ctx.parent.modId,
    ctx.fileHelper
), RegistrateProvider {

    override fun addTags(provider: HolderLookup.Provider) {
        ctx.genData(this)
    }

    override fun side(): LogicalSide = LogicalSide.SERVER
    // Labels the provider with the name Providers.getNameOf gives for ctx.type.
    override fun getName(): String = "Tags (${Providers.getNameOf(ctx.type)})"

    // Exposes the protected tag builder so code outside the provider can append to a tag.
    fun add(tag: TagKey<Item>): IntrinsicHolderTagsProvider.IntrinsicTagAppender<Item> = tag(tag)
}
