// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.ItemLike;

/** Builds the cooking recipe through its factory and writes the recipe's fields. */
public class SimpleCookingRecipeBuilder<T extends AbstractCookingRecipe> extends RecipeBuilder {
    private final Ingredient ingredient;
    private final float experience;
    private final int cookingTime;
    private final RecipeSerializer<T> serializer;
    private final AbstractCookingRecipe.Factory<T> factory;

    private SimpleCookingRecipeBuilder(Ingredient ingredient, RecipeCategory category, ItemLike result, float experience, int cookingTime, RecipeSerializer<T> serializer, AbstractCookingRecipe.Factory<T> factory) {
        super(category, result, 1);
        this.ingredient = ingredient; this.experience = experience; this.cookingTime = cookingTime; this.serializer = serializer; this.factory = factory;
    }

    public static <T extends AbstractCookingRecipe> SimpleCookingRecipeBuilder<T> generic(Ingredient ingredient, RecipeCategory category, ItemLike result, float experience, int cookingTime, RecipeSerializer<T> serializer, AbstractCookingRecipe.Factory<T> factory) {
        return new SimpleCookingRecipeBuilder<>(ingredient, category, result, experience, cookingTime, serializer, factory);
    }

    @Override protected JsonObject toJson() {
        // The book category comes from the RecipeCategory and the group is always empty; Minecraft
        // picks the book category from the serializer and the result item, and takes the group
        // from the builder.
        T r = factory.create("", category == RecipeCategory.FOOD ? CookingBookCategory.FOOD : CookingBookCategory.MISC, ingredient, new ItemStack(result, count), experience, cookingTime);
        JsonObject o = new JsonObject();
        o.addProperty("type", serializer.id.toString());
        o.addProperty("category", r.category.name().toLowerCase());
        o.add("ingredient", r.ingredient.toJson());
        JsonObject res = new JsonObject();
        res.addProperty("id", BuiltInRegistries.ITEM.getKey(r.result.getItem()).toString());
        res.addProperty("count", r.result.getCount());
        o.add("result", res);
        o.addProperty("experience", r.experience);
        o.addProperty("cookingtime", r.cookingTime);
        return o;
    }
}
