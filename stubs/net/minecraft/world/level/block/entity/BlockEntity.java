// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/** Extra data kept for a block at a position. */
public class BlockEntity {
    protected final BlockEntityType<?> type;
    protected final BlockPos worldPosition;
    protected BlockState blockState;
    protected Level level;
    /** Set by setChanged(); the host would save the chunk. */
    public boolean changed;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { this.type = type; this.worldPosition = pos; this.blockState = state; }

    public BlockPos getBlockPos() { return worldPosition; }
    public BlockState getBlockState() { return blockState; }
    public void setBlockState(BlockState state) { blockState = state; }
    public Level getLevel() { return level; }
    public void setLevel(Level level) { this.level = level; }
    public void setChanged() { changed = true; }
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {}
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {}
    public CompoundTag saveWithoutMetadata(HolderLookup.Provider registries) { CompoundTag tag = new CompoundTag(); saveAdditional(tag, registries); return tag; }
    public void loadWithComponents(CompoundTag tag, HolderLookup.Provider registries) { loadAdditional(tag, registries); }
}
