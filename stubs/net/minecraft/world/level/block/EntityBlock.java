// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/** A block whose states get a block entity when placed. */
public interface EntityBlock {
    BlockEntity newBlockEntity(BlockPos pos, BlockState state);
}
