// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.world.level.block.state;

import com.mojang.serialization.MapCodec;
import java.util.List;
import net.minecraft.core.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.shapes.*;

/** Per-block behaviour hooks, called through BlockState. */
public abstract class BlockBehaviour {
    public final Properties properties;
    protected BlockBehaviour(Properties properties) { this.properties = properties; }

    protected abstract MapCodec<? extends Block> codec();
    protected BlockState updateShape(BlockState state, Direction dir, BlockState neighbor, LevelAccessor level, BlockPos pos, BlockPos neighborPos) { return state; }
    protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState old, boolean movedByPiston) {}
    protected boolean isRandomlyTicking(BlockState state) { return properties.isRandomlyTicking; }
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {}
    protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {}
    /** Without a loot table, a block drops its own item. */
    protected List<ItemStack> getDrops(BlockState state, LootParams.Builder params) {
        ItemStack s = new ItemStack(((Block) this).asItem());
        return s.isEmpty() ? List.of() : List.of(s);
    }
    /**
     * The context is ignored here; Minecraft refuses the replacement when the held item is this
     * block's own item.
     */
    protected boolean canBeReplaced(BlockState state, BlockPlaceContext ctx) { return state.canBeReplaced(); }
    protected FluidState getFluidState(BlockState state) { return Fluids.EMPTY.defaultFluidState(); }
    /**
     * Minecraft decides this from the shape and the fluid; here any block without collision passes
     * skylight, even water.
     */
    protected boolean propagatesSkylightDown(BlockState state, BlockGetter level, BlockPos pos) { return !properties.hasCollision; }
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return Shapes.block(); }
    /**
     * For land and air Minecraft checks whether the collision shape is a full block; here only
     * blocks without collision count.
     */
    protected boolean isPathfindable(BlockState state, PathComputationType type) {
        return switch (type) {
            case LAND, AIR -> !properties.hasCollision;
            case WATER -> state.getFluidState().getType() == Fluids.WATER;
        };
    }
    protected void entityInside(BlockState state, Level level, BlockPos pos, Entity entity) {}

    public static class Properties {
        public MapColor mapColor = MapColor.NONE;
        public boolean replaceable, hasCollision = true, isRandomlyTicking, ignitedByLava, isAir;
        public float destroyTime, explosionResistance;
        public SoundType soundType = SoundType.STONE;
        public PushReaction pushReaction = PushReaction.NORMAL;
        public OffsetType offsetType = OffsetType.NONE;

        public static Properties of() { return new Properties(); }
        public Properties mapColor(MapColor c) { mapColor = c; return this; }
        public Properties replaceable() { replaceable = true; return this; }
        public Properties noCollission() { hasCollision = false; return this; }
        public Properties strength(float s) { destroyTime = s; explosionResistance = s; return this; }
        public Properties sound(SoundType s) { soundType = s; return this; }
        public Properties pushReaction(PushReaction r) { pushReaction = r; return this; }
        public Properties randomTicks() { isRandomlyTicking = true; return this; }
        public Properties ignitedByLava() { ignitedByLava = true; return this; }
        public Properties offsetType(OffsetType t) { offsetType = t; return this; }
        public Properties air() { isAir = true; return this; }
    }

    public enum OffsetType { NONE, XZ, XYZ }
}
