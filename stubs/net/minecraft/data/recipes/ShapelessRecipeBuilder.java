// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.data.recipes;

import com.google.gson.*;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

public class ShapelessRecipeBuilder extends RecipeBuilder {
    private final java.util.List<Ingredient> list = new java.util.ArrayList<>();

    /**
     * Count is fixed at 1; Minecraft's builder also takes a result count and a quantity for
     * requires.
     */
    private ShapelessRecipeBuilder(RecipeCategory category, ItemLike result) { super(category, result, 1); }

    public static ShapelessRecipeBuilder shapeless(RecipeCategory category, ItemLike result) { return new ShapelessRecipeBuilder(category, result); }
    public ShapelessRecipeBuilder requires(ItemLike item) { list.add(Ingredient.of(item)); return this; }

    @Override protected JsonObject toJson() {
        JsonObject o = new JsonObject();
        o.addProperty("type", "minecraft:crafting_shapeless");
        o.addProperty("category", category == RecipeCategory.COMBAT ? "equipment" : "misc");
        JsonArray a = new JsonArray();
        for (Ingredient i : list) a.add(i.toJson());
        o.add("ingredients", a);
        o.add("result", resultJson());
        return o;
    }
}
