// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.world.level.material;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Blocks;

/**
 * Unlike Minecraft, holds no flowing water or lava fluids.
 */
public final class Fluids {
    public static final Fluid EMPTY = Registry.register(BuiltInRegistries.FLUID, "minecraft:empty", new Fluid("empty", 0, () -> Blocks.AIR.defaultBlockState()));
    public static final Fluid WATER = Registry.register(BuiltInRegistries.FLUID, "minecraft:water", new Fluid("water", 5, () -> Blocks.WATER.defaultBlockState()));
}
