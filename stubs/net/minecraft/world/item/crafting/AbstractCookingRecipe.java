// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.world.item.crafting;

import net.minecraft.world.item.ItemStack;

/**
 * Unlike Minecraft's recipe, this only holds the fields and has no recipe type, matching or
 * assembling.
 */
public abstract class AbstractCookingRecipe {
    public final String group;
    public final CookingBookCategory category;
    public final Ingredient ingredient;
    public final ItemStack result;
    public final float experience;
    public final int cookingTime;

    protected AbstractCookingRecipe(String group, CookingBookCategory category, Ingredient ingredient, ItemStack result, float experience, int cookingTime) {
        this.group = group; this.category = category; this.ingredient = ingredient; this.result = result; this.experience = experience; this.cookingTime = cookingTime;
    }

    public interface Factory<T extends AbstractCookingRecipe> {
        T create(String group, CookingBookCategory category, Ingredient ingredient, ItemStack result, float experience, int cookingTime);
    }
}
