// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.data.recipes;

import java.util.*;
import java.util.concurrent.CompletableFuture;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.*;
import net.minecraft.resources.ResourceLocation;

/** Writes data/ns/recipe/path.json and data/ns/advancement/recipes/category/path.json. */
public abstract class RecipeProvider implements DataProvider {
    protected final PackOutput.PathProvider recipePathProvider, advancementPathProvider;
    private final CompletableFuture<HolderLookup.Provider> registries;

    public RecipeProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
        this.recipePathProvider = output.createPathProvider(PackOutput.Target.DATA_PACK, "recipe");
        this.advancementPathProvider = output.createPathProvider(PackOutput.Target.DATA_PACK, "advancement");
        this.registries = registries;
    }

    protected abstract void buildRecipes(RecipeOutput output);

    @Override public CompletableFuture<?> run(CachedOutput output) {
        return registries.thenCompose(lookup -> {
            Set<ResourceLocation> seen = new HashSet<>();
            List<CompletableFuture<?>> all = new ArrayList<>();
            buildRecipes((id, recipe, advancement) -> {
                if (!seen.add(id)) throw new IllegalStateException("Duplicate recipe " + id);
                all.add(DataProvider.saveStable(output, recipe, recipePathProvider.json(id)));
                if (advancement != null) {
                    // The folder comes from the recipe's book category, so a COMBAT shaped recipe
                    // lands under recipes/equipment; Minecraft uses the RecipeCategory folder,
                    // here combat.
                    String folder = recipe.has("category") ? recipe.get("category").getAsString() : "misc";
                    all.add(DataProvider.saveStable(output, advancement, advancementPathProvider.json(id.withPrefix("recipes/" + folder + "/"))));
                }
            });
            return CompletableFuture.allOf(all.toArray(CompletableFuture[]::new));
        });
    }

    @Override public String getName() { return "Recipes"; }
}
