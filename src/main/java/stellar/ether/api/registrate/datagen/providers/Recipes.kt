/*
 * Recipe provider that generators save to directly: buildRecipes keeps the run's output only for
 * the length of the generator pass, and cooking builds and saves a cooking recipe whose id joins
 * result, source and serializer.
 */
package stellar.ether.api.registrate.datagen.providers

import com.google.gson.JsonObject
import net.minecraft.data.recipes.RecipeCategory
import net.minecraft.data.recipes.RecipeOutput
import net.minecraft.data.recipes.RecipeProvider
import net.minecraft.data.recipes.SimpleCookingRecipeBuilder
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.item.Item
import net.minecraft.world.item.crafting.AbstractCookingRecipe
import net.minecraft.world.item.crafting.RecipeSerializer
import net.neoforged.fml.LogicalSide

import stellar.ether.api.registrate.datagen.Context
import stellar.ether.api.registrate.datagen.DataCtx
import stellar.ether.api.registrate.datagen.RegistrateProvider

/**
 * Recipes. The provider is itself the [RecipeOutput] generators save to; it forwards to the output
 * of the run in progress.
 */
class Recipes(override val ctx: Context<Recipes>) : RecipeProvider(ctx.output, ctx.provider), RegistrateProvider, RecipeOutput {

    /**
     * Non-null only while buildRecipes runs; accept throws at any other time.
     */
    private var output: RecipeOutput? = null

    override fun buildRecipes(output: RecipeOutput) {
        this.output = output
        try {
            ctx.genData(this)
        } finally {
            // Cleared even when a generator throws, so a later accept cannot reach an output from
            // a finished run.
            this.output = null
        }
    }

    override fun accept(id: ResourceLocation, recipe: JsonObject, advancement: JsonObject?) {
        (output ?: throw IllegalStateException("Recipe $id saved outside a recipe run")).accept(id, recipe, advancement)
    }

    override fun side() = LogicalSide.SERVER

    // Unlocked by holding the source; saved as e.g. cooked_sturgeon_from_sturgeon_item_smelting.
    fun <T : AbstractCookingRecipe> cooking(
        source: DataIngredient,
        category: RecipeCategory,
        result: DataCtx<Item, out Item>,
        experience: Float,
        cookingTime: Int,
        serializer: RecipeSerializer<T>,
        factory: AbstractCookingRecipe.Factory<T>,
    ) {
        // Slashes become underscores, e.g. a tag source foods/raw_fish gives foods_raw_fish, so
        // both the recipe id and the has_ criterion name stay one path segment.
        val sourceName = source.id.path.replace('/', '_')
        // The recipe id takes the result's namespace, not the source's.
        SimpleCookingRecipeBuilder.generic(source.toVanilla(), category, result.get(), experience, cookingTime, serializer, factory)
            .unlockedBy("has_$sourceName", source.getCriterion(this))
            .save(this, ResourceLocation.fromNamespaceAndPath(result.location.namespace, "${result.name}_from_${sourceName}_${serializer.id.path}"))
    }
}
