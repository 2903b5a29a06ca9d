// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.data.recipes;

public enum RecipeCategory { FOOD, COMBAT }
