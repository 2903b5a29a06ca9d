// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.Fluid;

public interface LevelAccessor extends LevelReader {
    void scheduleTick(BlockPos pos, Block block, int delay);
    void scheduleTick(BlockPos pos, Fluid fluid, int delay);
    Level.Ticks<Block> getBlockTicks();
}
