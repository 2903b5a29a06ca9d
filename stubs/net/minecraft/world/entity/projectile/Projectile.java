// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.world.entity.projectile;

import net.minecraft.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public abstract class Projectile extends Entity {
    private Entity owner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) { super(type, level); }

    public Entity getOwner() { return owner != null && !owner.isRemoved() ? owner : null; }
    public void setOwner(Entity owner) { this.owner = owner; }
    public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
        double s = 0.0172275 * inaccuracy;
        // Spread is uniform within plus or minus s here, while Minecraft draws each component from
        // a triangular distribution of the same width centred on zero.
        Vec3 v = new Vec3(x, y, z).normalize().add(Mth.nextDouble(random, -s, s), Mth.nextDouble(random, -s, s), Mth.nextDouble(random, -s, s)).scale(velocity);
        setDeltaMovement(v);
        faceMotion();
        yRotO = getYRot(); xRotO = getXRot();
    }
    protected void faceMotion() {
        Vec3 v = getDeltaMovement();
        setYRot((float) Math.toDegrees(Math.atan2(v.x, v.z)));
        setXRot((float) Math.toDegrees(Math.atan2(v.y, Math.sqrt(v.horizontalDistanceSqr()))));
    }
    protected void onHitBlock(BlockHitResult result) {}
}
