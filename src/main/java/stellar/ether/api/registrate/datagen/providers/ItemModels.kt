/*
 * Item model provider for registrate data: ItemModelProvider's model pass hands this provider to
 * the item model generators, and generated builds the common flat model, e.g. for swordfish_item
 * in ether_aquatic a parent of item/generated with layer0 ether_aquatic:item/swordfish_item.
 */
package stellar.ether.api.registrate.datagen.providers

import net.minecraft.resources.ResourceLocation
import net.neoforged.fml.LogicalSide
import net.neoforged.neoforge.client.model.generators.ItemModelBuilder
import net.neoforged.neoforge.client.model.generators.ItemModelProvider

import stellar.ether.api.registrate.datagen.Context
import stellar.ether.api.registrate.datagen.DataCtx
import stellar.ether.api.registrate.datagen.RegistrateProvider

class ItemModels(override val ctx: Context<ItemModels>) : ItemModelProvider(ctx.output, ctx.parent.modId, ctx.fileHelper), RegistrateProvider {

    override fun registerModels() {
        ctx.genData(this)
    }

    /**
     * Client side, so RegistrateData runs it only when the event includes client data.
     */
    override fun side() = LogicalSide.CLIENT

    /**
     * Flat item model: item/generated with layer0 at <namespace>:item/<name>.
     */
    fun generated(entry: DataCtx<*, *>): ItemModelBuilder =
        withExistingParent(entry.name, mcLoc("item/generated"))
            .texture("layer0", ResourceLocation.fromNamespaceAndPath(entry.location.namespace, "item/${entry.name}"))
}
