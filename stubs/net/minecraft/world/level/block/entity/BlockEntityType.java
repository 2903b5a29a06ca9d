// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.world.level.block.entity;

import java.util.Set;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/** Makes block entities for its valid blocks. */
public class BlockEntityType<T extends BlockEntity> {
    private final BlockEntitySupplier<? extends T> factory;
    public final Set<Block> validBlocks;

    /** dataType is the host's data-fixer type; unused here. */
    public BlockEntityType(BlockEntitySupplier<? extends T> factory, Set<Block> validBlocks, Object dataType) { this.factory = factory; this.validBlocks = validBlocks; }

    public T create(BlockPos pos, BlockState state) { return factory.create(pos, state); }
    public boolean isValid(BlockState state) { return validBlocks.contains(state.getBlock()); }

    @FunctionalInterface
    public interface BlockEntitySupplier<T extends BlockEntity> {
        T create(BlockPos pos, BlockState state);
    }
}
