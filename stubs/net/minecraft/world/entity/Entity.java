// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.world.entity;

import java.util.*;
import java.util.concurrent.atomic.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.*;
import net.minecraft.network.syncher.*;
import net.minecraft.sounds.*;
import net.minecraft.tags.*;
import net.minecraft.util.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.attachment.*;

public abstract class Entity {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();
    private final int id = ENTITY_COUNTER.incrementAndGet();
    private final UUID uuid = UUID.randomUUID();
    private final EntityType<?> type;
    private final Level level;
    private final Map<AttachmentType<?>, Object> attachments = new HashMap<>();
    public final RandomSource random = RandomSource.create();
    public final SynchedEntityData entityData;
    public double xo, yo, zo;
    public float xRotO, yRotO;
    private float xRot, yRot;
    private Vec3 position = Vec3.ZERO, deltaMovement = Vec3.ZERO;
    private AABB bb;
    private boolean onGround, invulnerable;
    public boolean verticalCollision, hasImpulse, customNameVisible;
    public int tickCount;
    private int airSupply = getMaxAirSupply();
    private Vec3 stuckSpeedMultiplier;
    private Component customName;
    private RemovalReason removalReason;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        SynchedEntityData.Builder b = new SynchedEntityData.Builder(this);
        defineSynchedData(b);
        entityData = b.build();
        setPos(0, 0, 0);
    }

    protected void defineSynchedData(SynchedEntityData.Builder builder) {}
    public int getId() { return id; }
    public UUID getUUID() { return uuid; }
    public EntityType<?> getType() { return type; }
    public Level level() { return level; }
    public RandomSource getRandom() { return random; }
    public DamageSources damageSources() { return level.damageSources(); }

    public Vec3 position() { return position; }
    public double getX() { return position.x; }
    public double getY() { return position.y; }
    public double getZ() { return position.z; }
    public double getEyeY() { return position.y + type.eyeHeight; }
    public float getBbWidth() { return type.width; }
    public Vec3 getPosition(float partial) { return new Vec3(Mth.lerp(partial, xo, getX()), Mth.lerp(partial, yo, getY()), Mth.lerp(partial, zo, getZ())); }
    public BlockPos blockPosition() { return BlockPos.containing(position); }
    public BlockPos getOnPos() { return BlockPos.containing(getX(), getY() - 0.2, getZ()); }
    public void setPos(Vec3 p) { setPos(p.x, p.y, p.z); }
    public void setPos(double x, double y, double z) {
        position = new Vec3(x, y, z);
        float w = type.width / 2;
        bb = new AABB(x - w, y, z - w, x + w, y + type.height, z + w);
    }
    public AABB getBoundingBox() { return bb; }
    public Vec3 getDeltaMovement() { return deltaMovement; }
    public void setDeltaMovement(Vec3 v) { deltaMovement = v; }
    public double distanceToSqr(Vec3 v) { return position.distanceToSqr(v); }
    public double distanceToSqr(Entity e) { return distanceToSqr(e.position()); }

    public float getYRot() { return yRot; }
    public float getXRot() { return xRot; }
    public void setYRot(float r) { yRot = r; }
    public void setXRot(float r) { xRot = r; }
    protected void setRot(float y, float x) { yRot = y; xRot = x; }
    public Direction getDirection() { return Direction.fromYRot(yRot); }
    public Vec3 getLookAngle() {
        float f = xRot * Mth.DEG_TO_RAD, g = -yRot * Mth.DEG_TO_RAD;
        return new Vec3(Mth.sin(g) * Mth.cos(f), -Mth.sin(f), Mth.cos(g) * Mth.cos(f));
    }

    public boolean onGround() { return onGround; }
    public void setOnGround(boolean b) { onGround = b; }
    /**
     * Checks only the block at the feet on each call; Minecraft reads a flag updated each tick
     * from all blocks the box touches.
     */
    public boolean isInWater() { return level.getBlockState(blockPosition()).getFluidState().is(FluidTags.WATER); }
    public boolean isInWaterOrBubble() { return isInWater(); }
    public boolean isPushedByFluid() { return true; }
    public boolean isSpectator() { return false; }
    public boolean isPickable() { return false; }
    public boolean isInvulnerable() { return invulnerable; }
    public void setInvulnerable(boolean b) { invulnerable = b; }
    /**
     * Always false here; Minecraft compares teams.
     */
    public boolean isAlliedTo(Entity other) { return false; }
    public int getAirSupply() { return airSupply; }
    public void setAirSupply(int a) { airSupply = a; }
    public int getMaxAirSupply() { return 300; }

    public boolean hasCustomName() { return customName != null; }
    public Component getCustomName() { return customName; }
    public void setCustomName(Component name) { customName = name; }
    public boolean shouldShowName() { return customNameVisible && hasCustomName(); }

    public void tick() { baseTick(); }
    public void baseTick() {
        // Records only the previous position, rotation and tick count; Minecraft's baseTick also
        // handles fluids, fire and more.
        xo = getX(); yo = getY(); zo = getZ();
        xRotO = xRot; yRotO = yRot;
        tickCount++;
    }
    public void onAddedToLevel() {}
    public void handleEntityEvent(byte id) {}

    /** Moves by the vector, landing on a sturdy block below, then touches every block the box overlaps. */
    public void move(MoverType type, Vec3 v) {
        // Lands only on a sturdy top face while falling, with no sideways or upward collision,
        // unlike Minecraft's full shape collision.
        if (stuckSpeedMultiplier != null) { v = v.multiply(stuckSpeedMultiplier); stuckSpeedMultiplier = null; deltaMovement = Vec3.ZERO; }
        double ny = getY() + v.y;
        verticalCollision = false;
        if (v.y < 0) {
            for (int by = Mth.floor(getY()) - 1; by + 1 > ny; by--) {
                BlockPos p = BlockPos.containing(getX() + v.x, by, getZ() + v.z);
                if (level.getBlockState(p).isFaceSturdy(level, p, Direction.UP)) {
                    ny = by + 1; verticalCollision = true;
                    deltaMovement = new Vec3(deltaMovement.x, 0, deltaMovement.z);
                    break;
                }
            }
        }
        onGround = verticalCollision;
        setPos(getX() + v.x, ny, getZ() + v.z);
        AABB b = bb;
        for (int x = Mth.floor(b.minX + 1e-7); x <= Mth.floor(b.maxX - 1e-7); x++)
            for (int y = Mth.floor(b.minY + 1e-7); y <= Mth.floor(b.maxY - 1e-7); y++)
                for (int z = Mth.floor(b.minZ + 1e-7); z <= Mth.floor(b.maxZ - 1e-7); z++) {
                    BlockPos p = new BlockPos(x, y, z);
                    level.getBlockState(p).entityInside(level, p, this);
                }
    }
    public void moveRelative(float amount, Vec3 input) {
        double l = input.lengthSqr();
        if (l < 1.0E-7) return;
        Vec3 v = (l > 1 ? input.normalize() : input).scale(amount);
        float s = Mth.sin(yRot * Mth.DEG_TO_RAD), c = Mth.cos(yRot * Mth.DEG_TO_RAD);
        deltaMovement = deltaMovement.add(v.x * c - v.z * s, v.y, v.z * c + v.x * s);
    }
    public void makeStuckInBlock(BlockState state, Vec3 multiplier) { onGround = false; stuckSpeedMultiplier = multiplier; }

    public boolean hurt(DamageSource source, float amount) { return false; }
    public boolean isAlive() { return !isRemoved(); }
    public boolean isRemoved() { return removalReason != null; }
    public void discard() { remove(RemovalReason.DISCARDED); }
    /**
     * Only records the reason; Minecraft also unmounts passengers and notifies the level.
     */
    public void remove(RemovalReason reason) { if (removalReason == null) removalReason = reason; }

    /**
     * Has no silent check and always uses the neutral source; Minecraft skips silent entities and
     * uses getSoundSource.
     */
    public void playSound(SoundEvent sound, float volume, float pitch) {
        if (sound != null) level.playSound((Player) null, getX(), getY(), getZ(), sound, SoundSource.NEUTRAL, volume, pitch);
    }
    protected SoundEvent getSwimSound() { return null; }
    protected void playStepSound(BlockPos pos, BlockState state) {}
    public ItemEntity spawnAtLocation(ItemStack stack, float yOffset) {
        if (stack.isEmpty() || level.isClientSide) return null;
        // Sets no pickup delay, unlike Minecraft, which gives dropped items the default delay.
        ItemEntity e = new ItemEntity(level, getX(), getY() + yOffset, getZ(), stack);
        level.addFreshEntity(e);
        return e;
    }

    protected void addAdditionalSaveData(CompoundTag tag) {}
    protected void readAdditionalSaveData(CompoundTag tag) {}
    /**
     * Reads only the subclass data; Minecraft's load first restores position, motion, rotation,
     * UUID, air and more.
     */
    public void load(CompoundTag tag) { readAdditionalSaveData(tag); }

    @SuppressWarnings("unchecked")
    public <T> T getData(AttachmentType<T> t) { return (T) attachments.computeIfAbsent(t, k -> t.createDefault()); }
    public <T> T getData(Supplier<AttachmentType<T>> t) { return getData(t.get()); }
    @SuppressWarnings("unchecked")
    public <T> T setData(AttachmentType<T> t, T value) { return (T) attachments.put(t, value); }
    public <T> T setData(Supplier<AttachmentType<T>> t, T value) { return setData(t.get(), value); }

    @Override public String toString() { return getClass().getSimpleName() + "[" + id + "]" + position; }

    public enum RemovalReason { KILLED, DISCARDED }
}
