// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.world.item.crafting;

public enum CookingBookCategory { FOOD, MISC }
