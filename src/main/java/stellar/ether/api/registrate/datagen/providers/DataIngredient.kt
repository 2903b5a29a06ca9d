/*
 * Bundles a recipe ingredient with an id and an inventory-change unlock criterion, built from the
 * same items or tag so that recipe and advancement always match. Each of the three parts is a
 * factory that is invoked on every access rather than cached, so the registry and tag lookups
 * happen when datagen reads them, not when the object is created. Instances come only from the
 * companion factories.
 */
package stellar.ether.api.registrate.datagen.providers

import java.util.Optional

import net.minecraft.advancements.CriteriaTriggers
import net.minecraft.advancements.Criterion
import net.minecraft.advancements.critereon.InventoryChangeTrigger
import net.minecraft.advancements.critereon.ItemPredicate
import net.minecraft.core.registries.BuiltInRegistries
import net.minecraft.data.recipes.RecipeProvider
import net.minecraft.resources.ResourceLocation
import net.minecraft.tags.TagKey
import net.minecraft.world.item.Item
import net.minecraft.world.item.crafting.Ingredient
import net.minecraft.world.level.ItemLike

/** Recipe [Ingredient] together with its id and the unlock criterion matching it. */
class DataIngredient private constructor(
    private val idFactory: () -> ResourceLocation,
    private val ingredientFactory: () -> Ingredient,
    private val criterionFactory: (RecipeProvider) -> Criterion<InventoryChangeTrigger.TriggerInstance>,
) {

    /**
     * Recomputed on each read from the factory; for item lists this is the registry key of the
     * first item, for tags it is the tag location.
     */
    val id: ResourceLocation
        get() = idFactory()

    fun toVanilla(): Ingredient = ingredientFactory()

    /**
     * Delegates to the stored factory, which builds a fresh criterion on every call.
     */
    fun getCriterion(provider: RecipeProvider) = criterionFactory(provider)

    companion object {
        // The id comes from items[0], so with (stick, planks) the id is the stick's key while the
        // ingredient and criterion accept either item.
        fun items(vararg items: ItemLike): DataIngredient {
            // Fails here because the id needs a first element.
            if (items.isEmpty()) throw IllegalArgumentException("DataIngredient requires at least one item")
            return DataIngredient(
                { BuiltInRegistries.ITEM.getKey(items[0].asItem()) },
                { Ingredient.of(*items) },
                { InventoryChangeTrigger.TriggerInstance.hasItems(*items) },
            )
        }

        // The supplier is called again inside each factory, so it is not resolved until id,
        // ingredient or criterion is requested.
        fun items(item: () -> ItemLike): DataIngredient =
            DataIngredient(
                { BuiltInRegistries.ITEM.getKey(item().asItem()) },
                { Ingredient.of(item()) },
                { InventoryChangeTrigger.TriggerInstance.hasItems(item()) },
            )

        fun tag(tag: TagKey<net.minecraft.world.item.Item>): DataIngredient =
            DataIngredient(
                { tag.location() },
                { Ingredient.of(tag) },
                {
                    // Any item in the tag satisfies the predicate.
                    val predicate = ItemPredicate.Builder.item().of(tag).build()
                    // No player condition and any slot counts; the trigger fires once an item
                    // matching the predicate is held.
                    CriteriaTriggers.INVENTORY_CHANGED.createCriterion(
                        InventoryChangeTrigger.TriggerInstance(
                            Optional.empty(),
                            InventoryChangeTrigger.TriggerInstance.Slots.ANY,
                            listOf(predicate)
                        )
                    )
                },
            )
    }
}
