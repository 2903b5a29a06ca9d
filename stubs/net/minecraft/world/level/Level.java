// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;
import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.sounds.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.entity.LevelEntityGetter;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.AABB;

/** Block states by position (air elsewhere), block entities, entities, scheduled ticks, a biome; sounds and events are recorded. */
public class Level implements LevelAccessor {
    public final boolean isClientSide;
    /** Replace with RandomSource.create(seed) for repeatable runs. */
    public RandomSource random = RandomSource.create(0);
    public Holder<Biome> biome = new Holder.Reference<>(ResourceKey.create(Registries.BIOME, ResourceLocation.withDefaultNamespace("plains")), new Biome());
    public long gameTime;
    protected final Map<BlockPos, BlockState> blocks = new HashMap<>();
    protected final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    public final List<Entity> entityList = new ArrayList<>();
    protected final Ticks<Block> blockTicks = new Ticks<>();
    protected final Ticks<Fluid> fluidTicks = new Ticks<>();
    private final GameRules gameRules = new GameRules();
    private final DamageSources damageSources = new DamageSources();
    public final List<Sound> sounds = new ArrayList<>();
    public final List<LevelEvent> levelEvents = new ArrayList<>();
    public final List<EntityEvent> entityEvents = new ArrayList<>();

    public Level(boolean isClientSide) { this.isClientSide = isClientSide; }

    public RandomSource getRandom() { return random; }
    public GameRules getGameRules() { return gameRules; }
    public DamageSources damageSources() { return damageSources; }
    public RegistryAccess registryAccess() { return RegistryAccess.BUILTIN; }
    /**
     * This is fixed at -64 for every level, while in the game the lowest build height comes from
     * the dimension type.
     */
    public int getMinBuildHeight() { return -64; }
    /**
     * Every position gets the same biome, unlike the game.
     */
    public Holder<Biome> getBiome(BlockPos pos) { return biome; }

    @Override public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
    @Override public FluidState getFluidState(BlockPos pos) { return getBlockState(pos).getFluidState(); }
    @Override public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }

    /** Sets the state, keeps the block entity in step, calls onPlace and lets the six neighbours update their shape. */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        BlockState old = getBlockState(pos);
        if (old.equals(state)) return false;
        if (state.isAir()) blocks.remove(pos); else blocks.put(pos, state);
        BlockEntity be = blockEntities.get(pos);
        if (be != null && (old.getBlock() != state.getBlock() || !(state.getBlock() instanceof EntityBlock))) { blockEntities.remove(pos); be = null; }
        if (be != null) be.setBlockState(state);
        else if (state.getBlock() instanceof EntityBlock eb) {
            BlockEntity made = eb.newBlockEntity(pos, state);
            if (made != null) { made.setLevel(this); blockEntities.put(pos, made); }
        }
        // The old state's onRemove is never called here, while the game calls it before onPlace.
        state.onPlace(this, pos, old);
        // Only flag bit 16 is read, to skip these shape updates. Bit 1 (notify neighbours) and bit
        // 2 (send the change to clients) do nothing here, though the game acts on both.
        if ((flags & 16) == 0) for (Direction d : Direction.values()) {
            BlockPos n = pos.relative(d);
            BlockState ns = getBlockState(n);
            BlockState updated = ns.updateShape(d.getOpposite(), state, this, n, pos);
            if (!updated.equals(ns)) setBlock(n, updated, flags);
        }
        return true;
    }
    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) { return setBlock(pos, state, 3); }
    /** Removes the block, leaving its fluid; with drop, its drops fall as item entities. */
    public boolean destroyBlock(BlockPos pos, boolean drop) {
        BlockState state = getBlockState(pos);
        if (state.isAir()) return false;
        if (drop) Block.dropResources(state, this, pos, getBlockEntity(pos), null, ItemStack.EMPTY);
        levelEvent(2001, pos, Block.getId(state));
        return setBlock(pos, state.getFluidState().createLegacyBlock(), 3);
    }

    @Override public void scheduleTick(BlockPos pos, Block block, int delay) { blockTicks.schedule(pos, block, gameTime + delay); }
    @Override public void scheduleTick(BlockPos pos, Fluid fluid, int delay) { fluidTicks.schedule(pos, fluid, gameTime + delay); }
    @Override public Ticks<Block> getBlockTicks() { return blockTicks; }

    /**
     * Any entity is added and true is returned, even if it is already in the list. The game's
     * server level refuses removed or duplicate entities and returns false.
     */
    public boolean addFreshEntity(Entity entity) {
        entityList.add(entity);
        entity.onAddedToLevel();
        return true;
    }
    public Entity getEntity(int id) {
        for (Entity e : entityList) if (!e.isRemoved() && e.getId() == id) return e;
        return null;
    }
    public LevelEntityGetter getEntities() { return new LevelEntityGetter(entityList); }
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) { return getEntitiesOfClass(type, box, e -> true); }
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> out = new ArrayList<>();
        for (Entity e : entityList)
            if (!e.isRemoved() && type.isInstance(e) && e.getBoundingBox().intersects(box) && filter.test(type.cast(e))) out.add(type.cast(e));
        return out;
    }
    /** True when no other entity overlaps the entity's box. */
    @Override public boolean isUnobstructed(Entity entity) { return getEntitiesOfClass(Entity.class, entity.getBoundingBox(), e -> e != entity).isEmpty(); }

    public void playSound(Entity source, BlockPos pos, SoundEvent sound, SoundSource category, float volume, float pitch) {
        playSound(source, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, sound, category, volume, pitch);
    }
    public void playSound(Player source, BlockPos pos, SoundEvent sound, SoundSource category) { playSound(source, pos, sound, category, 1f, 1f); }
    public void playSound(Entity source, double x, double y, double z, SoundEvent sound, SoundSource category, float volume, float pitch) {
        sounds.add(new Sound(source, x, y, z, sound, category, volume, pitch));
    }
    public void levelEvent(int type, BlockPos pos, int data) { levelEvents.add(new LevelEvent(type, pos, data)); }
    public void broadcastEntityEvent(Entity entity, byte event) { entityEvents.add(new EntityEvent(entity, event)); }

    /** Ticks the entities: each live one ticks, removed ones leave the level. */
    public void tick() {
        // Unlike the game's tick, scheduled block and fluid ticks are not run here and gameTime is
        // not advanced.
        for (Entity e : new ArrayList<>(entityList)) if (!e.isRemoved()) e.tick();
        entityList.removeIf(Entity::isRemoved);
    }

    public record Sound(Entity source, double x, double y, double z, SoundEvent sound, SoundSource category, float volume, float pitch) {}
    public record LevelEvent(int type, BlockPos pos, int data) {}
    public record EntityEvent(Entity entity, byte event) {}

    /** Ticks scheduled for a game time, per position and target. */
    public static class Ticks<T> {
        public record Scheduled<T>(BlockPos pos, T type, long time) {}
        public final List<Scheduled<T>> scheduled = new ArrayList<>();
        public void schedule(BlockPos pos, T type, long time) { if (!hasScheduledTick(pos, type)) scheduled.add(new Scheduled<>(pos, type, time)); }
        public boolean hasScheduledTick(BlockPos pos, T type) {
            for (Scheduled<T> s : scheduled) if (s.pos.equals(pos) && s.type == type) return true;
            return false;
        }
        /** Takes out the ticks due by the given time, in scheduling order. */
        public List<Scheduled<T>> takeDue(long time) {
            List<Scheduled<T>> due = new ArrayList<>();
            scheduled.removeIf(s -> s.time <= time && due.add(s));
            return due;
        }
    }
}
