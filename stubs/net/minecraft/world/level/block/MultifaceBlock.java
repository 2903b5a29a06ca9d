// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.level.material.Fluids;

/** A block made of faces, one boolean property per direction. */
public abstract class MultifaceBlock extends Block {
    public MultifaceBlock(Properties properties) { super(properties); }

    @Override protected abstract MapCodec<? extends MultifaceBlock> codec();
    public abstract MultifaceSpreader getSpreader();

    public static BooleanProperty getFaceProperty(Direction d) {
        return switch (d) {
            case NORTH -> BlockStateProperties.NORTH; case EAST -> BlockStateProperties.EAST; case SOUTH -> BlockStateProperties.SOUTH;
            case WEST -> BlockStateProperties.WEST; case UP -> BlockStateProperties.UP; case DOWN -> BlockStateProperties.DOWN;
        };
    }
    /** The directions whose face is present. */
    public static Set<Direction> availableFaces(BlockState state) {
        Set<Direction> set = EnumSet.noneOf(Direction.class);
        for (Direction d : Direction.values()) if (state.getValue(getFaceProperty(d))) set.add(d);
        return set;
    }

    @Override protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        for (Direction d : Direction.values()) builder.add(getFaceProperty(d));
    }
    /** Replaceable by this block's own item while a face is free. */
    @Override protected boolean canBeReplaced(BlockState state, BlockPlaceContext ctx) {
        return ctx.getItemInHand().is(asItem()) && availableFaces(state).size() < 6;
    }
    /** Adds the face against the clicked block, to this block already there or to a new one. */
    @Override public BlockState getStateForPlacement(BlockPlaceContext ctx) {
        BlockPos pos = ctx.getClickedPos();
        BlockState here = ctx.getLevel().getBlockState(pos);
        BlockState s = here.is(this) ? here : defaultBlockState();
        BooleanProperty face = getFaceProperty(ctx.getClickedFace().getOpposite());
        if (s.getValue(face)) return null;
        if (s.hasProperty(BlockStateProperties.WATERLOGGED) && !here.is(this))
            s = s.setValue(BlockStateProperties.WATERLOGGED, ctx.getLevel().getFluidState(pos).getType() == Fluids.WATER);
        return s.setValue(face, true);
    }
}
