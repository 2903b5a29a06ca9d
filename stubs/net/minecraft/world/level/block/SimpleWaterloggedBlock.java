// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.world.level.block;

/** Marks a block that can hold water through its WATERLOGGED property. */
public interface SimpleWaterloggedBlock {}
