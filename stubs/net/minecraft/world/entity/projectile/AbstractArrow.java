// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.world.entity.projectile;

import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;

/** An arrow: falls along its motion, through blocks without collision, until it enters a solid one, then hits that block's face. */
public abstract class AbstractArrow extends Projectile {
    public int shakeTime;
    protected boolean inGround;
    public ItemStack pickupItemStack, firedFromWeapon;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) { super(type, level); }
    protected AbstractArrow(EntityType<? extends AbstractArrow> type, double x, double y, double z, Level level, ItemStack pickup, ItemStack weapon) {
        this(type, level);
        setPos(x, y, z);
        pickupItemStack = pickup; firedFromWeapon = weapon;
    }
    protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity owner, Level level, ItemStack pickup, ItemStack weapon) {
        this(type, owner.getX(), owner.getEyeY() - 0.1, owner.getZ(), level, pickup, weapon);
        setOwner(owner);
    }

    protected abstract ItemStack getDefaultPickupItem();

    /**
     * The arrow in this stub only hits blocks and passes through entities, while in Minecraft it
     * can strike and damage them. This stub also never despawns an arrow that is stuck in the
     * ground.
     */
    @Override public void tick() {
        super.tick();
        if (shakeTime > 0) shakeTime--;
        if (inGround || isRemoved()) return;
        Vec3 v = getDeltaMovement();
        int steps = Math.max(1, (int) Math.ceil(v.length() / 0.25));
        for (int i = 0; i < steps; i++) {
            Vec3 from = position(), to = from.add(v.scale(1.0 / steps));
            BlockPos p = BlockPos.containing(to);
            BlockState s = level().getBlockState(p);
            setPos(to);
            // Collision tests the whole block cell rather than the shape of the block, unlike
            // Minecraft, which clips against the block's actual collision shape.
            if (s.getBlock().properties.hasCollision) { onHitBlock(new BlockHitResult(to, faceEntered(from, p), p, false)); return; }
        }
        faceMotion();
        setDeltaMovement(v.scale(isInWater() ? 0.6 : 0.99).add(0, -0.05, 0));
    }
    private static Direction faceEntered(Vec3 from, BlockPos p) {
        if (from.y >= p.getY() + 1) return Direction.UP;
        if (from.y < p.getY()) return Direction.DOWN;
        if (from.x < p.getX()) return Direction.WEST;
        if (from.x >= p.getX() + 1) return Direction.EAST;
        return from.z < p.getZ() ? Direction.NORTH : Direction.SOUTH;
    }
    @Override protected void onHitBlock(BlockHitResult result) {
        inGround = true;
        shakeTime = 7;
        setDeltaMovement(Vec3.ZERO);
    }
}
