// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.world.item.enchantment;

/** An enchantment, told apart by its registry key. */
public class Enchantment {}
