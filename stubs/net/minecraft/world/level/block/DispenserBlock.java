// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.dispenser.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.phys.Vec3;

/** Fires items by their registered behaviour; items without one are dropped in front. */
public class DispenserBlock extends Block {
    public static final MapCodec<DispenserBlock> CODEC = simpleCodec(DispenserBlock::new);
    public static final DirectionProperty FACING = BlockStateProperties.FACING;
    public static final Map<Item, DispenseItemBehavior> DISPENSER_REGISTRY = new HashMap<>();

    public DispenserBlock(Properties properties) {
        super(properties);
        registerDefaultState(defaultBlockState().setValue(FACING, Direction.NORTH));
    }
    @Override protected MapCodec<? extends DispenserBlock> codec() { return CODEC; }
    @Override protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(FACING); }

    public static void registerBehavior(ItemLike item, DispenseItemBehavior behavior) { DISPENSER_REGISTRY.put(item.asItem(), behavior); }

    /** Dispenses one item of the stack from the dispenser at pos; returns what is left. */
    public static ItemStack dispenseFrom(ServerLevel level, BlockPos pos, ItemStack stack) {
        BlockSource source = new BlockSource(level, pos, level.getBlockState(pos));
        DispenseItemBehavior behavior = DISPENSER_REGISTRY.get(stack.getItem());
        if (behavior != null) return behavior.dispense(source, stack);
        Position p = getDispensePosition(source);
        level.addFreshEntity(new ItemEntity(level, p.x(), p.y(), p.z(), stack.split(1)));
        return stack;
    }
    /** The point 0.7 blocks from the centre towards the facing. */
    public static Position getDispensePosition(BlockSource source) {
        Direction d = source.state().getValue(FACING);
        return source.pos().getCenter().add(0.7 * d.getStepX(), 0.7 * d.getStepY(), 0.7 * d.getStepZ());
    }
}
