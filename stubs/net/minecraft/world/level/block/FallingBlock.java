// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;
import net.minecraft.core.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/** Falls while the block below is free: the block moves straight down to the first block that holds it. */
public abstract class FallingBlock extends Block {
    public FallingBlock(Properties properties) { super(properties); }

    @Override protected abstract MapCodec<? extends FallingBlock> codec();
    @Override protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState old, boolean moved) { level.scheduleTick(pos, this, 2); }
    @Override protected BlockState updateShape(BlockState state, Direction dir, BlockState neighbor, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        level.scheduleTick(pos, this, 2);
        return state;
    }
    /**
     * Minecraft spawns a falling block entity; this instead moves the block straight to where it
     * lands, keeping its block entity data.
     */
    @Override protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        BlockPos to = pos;
        while (to.getY() > level.getMinBuildHeight() && isFree(level.getBlockState(to.below()))) to = to.below();
        if (to.equals(pos) || !level.getBlockState(pos).equals(state)) return;
        BlockEntity be = level.getBlockEntity(pos);
        var data = be == null ? null : be.saveWithoutMetadata(level.registryAccess());
        level.setBlock(pos, state.getFluidState().createLegacyBlock(), 3);
        level.setBlock(to, state, 3);
        BlockEntity moved = level.getBlockEntity(to);
        if (data != null && moved != null) moved.loadWithComponents(data, level.registryAccess());
    }
    /**
     * Fire does not count as free here, unlike Minecraft.
     */
    public static boolean isFree(BlockState state) { return state.isAir() || !state.getFluidState().isEmpty() || state.canBeReplaced(); }
}
