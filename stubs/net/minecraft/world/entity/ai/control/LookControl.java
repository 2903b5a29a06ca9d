// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.*;

/** Turns the mob's yaw and pitch toward a looked-at entity's eyes; the wish lasts one tick. */
public class LookControl {
    protected final Mob mob;
    private Entity lookAt;
    private float yMaxRotSpeed, xMaxRotAngle;

    public LookControl(Mob mob) { this.mob = mob; }

    public void setLookAt(Entity e, float yMaxRotSpeed, float xMaxRotAngle) { lookAt = e; this.yMaxRotSpeed = yMaxRotSpeed; this.xMaxRotAngle = xMaxRotAngle; }
    public void tick() {
        if (lookAt == null) return;
        double dx = lookAt.getX() - mob.getX(), dy = lookAt.getEyeY() - mob.getEyeY(), dz = lookAt.getZ() - mob.getZ();
        mob.setYRot(MoveControl.rotlerp(mob.getYRot(), (float) Math.toDegrees(Math.atan2(dz, dx)) - 90f, yMaxRotSpeed));
        mob.setXRot(MoveControl.rotlerp(mob.getXRot(), (float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz))), xMaxRotAngle));
        lookAt = null;
    }
}
