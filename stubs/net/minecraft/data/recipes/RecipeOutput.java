// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;
import net.minecraft.resources.ResourceLocation;

/** Takes a finished recipe and the advancement that unlocks it (null if none). */
public interface RecipeOutput {
    void accept(ResourceLocation id, JsonObject recipe, JsonObject advancement);
}
