// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.world.item.crafting;

import net.minecraft.resources.ResourceLocation;

/** A recipe type's serializer, named by its id. */
public final class RecipeSerializer<T> {
    public static final RecipeSerializer<SmeltingRecipe> SMELTING_RECIPE = new RecipeSerializer<>(ResourceLocation.withDefaultNamespace("smelting"));
    public final ResourceLocation id;
    private RecipeSerializer(ResourceLocation id) { this.id = id; }
}
