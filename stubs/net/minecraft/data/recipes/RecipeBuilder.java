// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.data.recipes;

import com.google.gson.*;
import java.util.*;
import net.minecraft.advancements.Criterion;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

/** Shared part of the recipe builders: result, criteria and the unlocking advancement. */
public abstract class RecipeBuilder {
    protected final RecipeCategory category;
    protected final Item result;
    protected final int count;
    protected final Map<String, Criterion<?>> criteria = new LinkedHashMap<>();

    protected RecipeBuilder(RecipeCategory category, ItemLike result, int count) { this.category = category; this.result = result.asItem(); this.count = count; }

    public RecipeBuilder unlockedBy(String name, Criterion<?> criterion) { criteria.put(name, criterion); return this; }

    protected abstract JsonObject toJson();

    public void save(RecipeOutput output) { save(output, BuiltInRegistries.ITEM.getKey(result)); }

    /**
     * The advancement here holds only the given criteria and the recipe reward; Minecraft's also
     * adds a has_the_recipe criterion, OR requirements and the recipes root parent.
     */
    public void save(RecipeOutput output, ResourceLocation id) {
        if (criteria.isEmpty()) throw new IllegalStateException("No way of obtaining recipe " + id);
        JsonObject adv = new JsonObject(), crit = new JsonObject(), rewards = new JsonObject();
        criteria.forEach((name, c) -> crit.add(name, c.serializeToJson()));
        adv.add("criteria", crit);
        JsonArray recipes = new JsonArray();
        recipes.add(id.toString());
        rewards.add("recipes", recipes);
        adv.add("rewards", rewards);
        output.accept(id, toJson(), adv);
    }

    protected JsonObject resultJson() {
        JsonObject r = new JsonObject();
        r.addProperty("id", BuiltInRegistries.ITEM.getKey(result).toString());
        r.addProperty("count", count);
        return r;
    }
}
