// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.Vec3;

/** A block with values for its properties; equal when block and values are equal. */
public final class BlockState {
    private final Block block;
    private final Map<Property<?>, Object> values;
    public BlockState(Block block, Map<Property<?>, Object> values) { this.block = block; this.values = values; }

    public Block getBlock() { return block; }
    public boolean is(Block b) { return block == b; }
    public boolean is(TagKey<Block> tag) { return TagLoader.contains(tag, BuiltInRegistries.BLOCK.getKey(block)); }
    public boolean hasProperty(Property<?> p) { return values.containsKey(p); }
    @SuppressWarnings("unchecked")
    public <T> T getValue(Property<T> p) {
        if (!values.containsKey(p)) throw new IllegalArgumentException("Cannot get property " + p + " as it does not exist in " + this);
        return (T) values.get(p);
    }
    public <T, V extends T> BlockState setValue(Property<T> p, V value) {
        if (!values.containsKey(p)) throw new IllegalArgumentException("Cannot set property " + p + " as it does not exist in " + this);
        if (!p.values.contains(value)) throw new IllegalArgumentException("Cannot set property " + p + " to " + value);
        // Each call builds a new BlockState; Minecraft returns one shared instance per combination
        // of values, so compare states here with equals, never ==.
        Map<Property<?>, Object> m = new LinkedHashMap<>(values);
        m.put(p, value);
        return new BlockState(block, m);
    }

    public boolean isAir() { return block.properties.isAir; }
    public boolean canBeReplaced() { return block.properties.replaceable || isAir(); }
    public boolean canBeReplaced(BlockPlaceContext ctx) { return block.canBeReplaced(this, ctx); }
    /** Solid full blocks: not air, with collision. */
    public boolean isFaceSturdy(BlockGetter level, BlockPos pos, Direction face) { return !isAir() && block.properties.hasCollision; }
    public boolean isPathfindable(PathComputationType type) { return block.isPathfindable(this, type); }
    /** A fixed sideways shift per position, up to a quarter block, for blocks with an offset type. */
    public Vec3 getOffset(BlockGetter level, BlockPos pos) {
        if (block.properties.offsetType == BlockBehaviour.OffsetType.NONE) return Vec3.ZERO;
        long seed = (long) (pos.getX() * 3129871) ^ (long) pos.getZ() * 116129781L;
        seed = seed * seed * 42317861L + seed * 11L;
        double y = block.properties.offsetType == BlockBehaviour.OffsetType.XYZ ? (((seed >> 20) & 15L) / 15.0 - 1.0) * 0.2 : 0;
        return new Vec3((((seed >> 16) & 15L) / 15.0 - 0.5) * 0.5, y, (((seed >> 24) & 15L) / 15.0 - 0.5) * 0.5);
    }
    public SoundType getSoundType() { return block.properties.soundType; }
    public FluidState getFluidState() { return block.getFluidState(this); }
    public boolean isRandomlyTicking() { return block.isRandomlyTicking(this); }
    public void randomTick(ServerLevel level, BlockPos pos, RandomSource random) { block.randomTick(this, level, pos, random); }
    public void tick(ServerLevel level, BlockPos pos, RandomSource random) { block.tick(this, level, pos, random); }
    /**
     * Always passes false for movedByPiston; Minecraft's version takes that flag as an argument.
     */
    public void onPlace(Level level, BlockPos pos, BlockState old) { block.onPlace(this, level, pos, old, false); }
    public BlockState updateShape(Direction dir, BlockState neighbor, LevelAccessor level, BlockPos pos, BlockPos neighborPos) { return block.updateShape(this, dir, neighbor, level, pos, neighborPos); }
    public void entityInside(Level level, BlockPos pos, Entity entity) { block.entityInside(this, level, pos, entity); }
    public List<ItemStack> getDrops(LootParams.Builder params) { return block.getDrops(this, params); }

    @Override public boolean equals(Object o) { return o instanceof BlockState s && s.block == block && s.values.equals(values); }
    @Override public int hashCode() { return System.identityHashCode(block) * 31 + values.hashCode(); }
    @Override public String toString() { return "Block{" + BuiltInRegistries.BLOCK.getKey(block) + "}" + values; }
}
