// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.resources.ResourceLocation;

/** The key of a value handed to loot. */
public record LootContextParam<T>(ResourceLocation name) {}
