// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.world.entity.ai.control;

import net.minecraft.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;

/** Turns the mob toward the wanted position and sets its forward input; the wish lasts one tick. */
public class MoveControl {
    protected final Mob mob;
    protected double wantedX, wantedY, wantedZ, speedModifier;
    protected boolean wanted;

    public MoveControl(Mob mob) { this.mob = mob; }

    public void setWantedPosition(double x, double y, double z, double speed) { wantedX = x; wantedY = y; wantedZ = z; speedModifier = speed; wanted = true; }
    public void tick() {
        if (!wanted) { mob.zza = 0; mob.yya = 0; return; }
        wanted = false;
        double dx = wantedX - mob.getX(), dz = wantedZ - mob.getZ();
        if (dx * dx + dz * dz < 2.5E-7) { mob.zza = 0; return; }
        mob.setYRot(rotlerp(mob.getYRot(), (float) Math.toDegrees(Math.atan2(dz, dx)) - 90f, 90f));
        float s = (float) (speedModifier * mob.getAttributeValue(Attributes.MOVEMENT_SPEED));
        mob.setSpeed(s);
        mob.zza = s;
    }
    protected static float rotlerp(float from, float to, float max) {
        return from + Mth.clamp(Mth.wrapDegrees(to - from), -max, max);
    }
}
