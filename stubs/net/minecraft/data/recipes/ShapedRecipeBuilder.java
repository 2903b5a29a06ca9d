// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.data.recipes;

import com.google.gson.*;
import java.util.*;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

public class ShapedRecipeBuilder extends RecipeBuilder {
    private final List<String> rows = new ArrayList<>();
    private final Map<Character, Ingredient> key = new LinkedHashMap<>();

    private ShapedRecipeBuilder(RecipeCategory category, ItemLike result) { super(category, result, 1); }

    public static ShapedRecipeBuilder shaped(RecipeCategory category, ItemLike result) { return new ShapedRecipeBuilder(category, result); }
    public ShapedRecipeBuilder define(Character symbol, ItemLike item) { key.put(symbol, Ingredient.of(item)); return this; }
    public ShapedRecipeBuilder pattern(String row) { rows.add(row); return this; }

    @Override protected JsonObject toJson() {
        // Checks only for undefined symbols; Minecraft also rejects an empty pattern, rows of
        // unequal width and symbols defined but unused.
        for (String r : rows) for (char c : r.toCharArray()) if (c != ' ' && !key.containsKey(c)) throw new IllegalStateException("Pattern uses undefined symbol '" + c + "'");
        JsonObject o = new JsonObject();
        o.addProperty("type", "minecraft:crafting_shaped");
        o.addProperty("category", category == RecipeCategory.COMBAT ? "equipment" : "misc");
        JsonObject k = new JsonObject();
        key.forEach((c, i) -> k.add(String.valueOf(c), i.toJson()));
        o.add("key", k);
        JsonArray p = new JsonArray();
        rows.forEach(p::add);
        o.add("pattern", p);
        o.add("result", resultJson());
        return o;
    }
}
