// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;
import java.util.*;
import java.util.function.Function;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.shapes.VoxelShape;

public class Block extends BlockBehaviour implements ItemLike {
    public static final MapCodec<Block> CODEC = simpleCodec(Block::new);
    private static final Map<BlockState, Integer> STATE_IDS = new HashMap<>();
    protected final StateDefinition<Block, BlockState> stateDefinition;
    private BlockState defaultBlockState;

    public Block(BlockBehaviour.Properties properties) {
        super(properties);
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
        createBlockStateDefinition(builder);
        stateDefinition = builder.create();
        registerDefaultState(stateDefinition.any());
    }

    @Override protected MapCodec<? extends Block> codec() { return CODEC; }
    public static <B extends Block> MapCodec<B> simpleCodec(Function<BlockBehaviour.Properties, B> factory) { return new MapCodec<>(o -> factory.apply((BlockBehaviour.Properties) o)); }
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {}
    protected final void registerDefaultState(BlockState state) { defaultBlockState = state; }
    public final BlockState defaultBlockState() { return defaultBlockState; }
    public BlockState getStateForPlacement(BlockPlaceContext context) { return defaultBlockState(); }
    public void animateTick(BlockState state, Level level, BlockPos pos, RandomSource random) {}
    public ItemStack getCloneItemStack(BlockState state, HitResult target, LevelReader level, BlockPos pos, Player player) { return new ItemStack(this); }

    /** A shape in sixteenths of a block. */
    public static VoxelShape box(double x1, double y1, double z1, double x2, double y2, double z2) { return new VoxelShape(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16); }
    /** A number per state, handed out in order of first use. */
    public static int getId(BlockState state) { return STATE_IDS.computeIfAbsent(state, s -> STATE_IDS.size()); }

    /** Drops what the state's loot gives for this tool, as item entities at the block's centre. */
    public static void dropResources(BlockState state, Level level, BlockPos pos, BlockEntity be, Entity entity, ItemStack tool) {
        if (!(level instanceof ServerLevel sl)) return;
        LootParams.Builder params = new LootParams.Builder(sl).withParameter(LootContextParams.ORIGIN, pos.getCenter())
            .withParameter(LootContextParams.TOOL, tool).withParameter(LootContextParams.BLOCK_STATE, state)
            .withOptionalParameter(LootContextParams.THIS_ENTITY, entity).withOptionalParameter(LootContextParams.BLOCK_ENTITY, be);
        // Each stack is placed exactly at the block centre with no random offset, and the
        // block-drop game rule is not checked. The game's popResource does both.
        for (ItemStack s : state.getDrops(params)) {
            if (!s.isEmpty()) level.addFreshEntity(new ItemEntity(level, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, s));
        }
    }

    @Override public Item asItem() { return Item.BY_BLOCK.getOrDefault(this, Items.AIR); }
    public String getDescriptionId() { return "block." + BuiltInRegistries.BLOCK.getKey(this).toString().replace(":", "."); }
    @Override public String toString() { return "Block{" + BuiltInRegistries.BLOCK.getKey(this) + "}"; }
}
