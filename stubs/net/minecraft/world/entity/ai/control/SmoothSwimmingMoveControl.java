// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.world.entity.ai.control;

import net.minecraft.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;

/** In water: turns by at most the given degrees a tick and swims straight at the wanted position, pitching up or down. */
public class SmoothSwimmingMoveControl extends MoveControl {
    private final int maxTurnX, maxTurnY;
    private final float inWaterSpeedModifier, outsideWaterSpeedModifier;

    /**
     * applyGravity is ignored in this stub, while in Minecraft, when it is set, the control adds a
     * small upward push each tick the mob is in water.
     */
    public SmoothSwimmingMoveControl(Mob mob, int maxTurnX, int maxTurnY, float inWaterSpeedModifier, float outsideWaterSpeedModifier, boolean applyGravity) {
        super(mob);
        this.maxTurnX = maxTurnX; this.maxTurnY = maxTurnY;
        this.inWaterSpeedModifier = inWaterSpeedModifier; this.outsideWaterSpeedModifier = outsideWaterSpeedModifier;
    }

    @Override public void tick() {
        if (!wanted) { mob.setSpeed(0); mob.zza = 0; mob.yya = 0; return; }
        wanted = false;
        double dx = wantedX - mob.getX(), dy = wantedY - mob.getY(), dz = wantedZ - mob.getZ();
        double h = Math.sqrt(dx * dx + dz * dz);
        if (h * h + dy * dy < 2.5E-7) { mob.zza = 0; mob.yya = 0; return; }
        mob.setYRot(rotlerp(mob.getYRot(), (float) Math.toDegrees(Math.atan2(dz, dx)) - 90f, maxTurnY));
        float s = (float) (speedModifier * mob.getAttributeValue(Attributes.MOVEMENT_SPEED));
        if (mob.isInWater()) {
            mob.setSpeed(s * inWaterSpeedModifier);
            mob.setXRot(rotlerp(mob.getXRot(), Mth.clamp((float) -Math.toDegrees(Math.atan2(dy, h)), -85f, 85f), maxTurnX));
            float pitch = mob.getXRot() * Mth.DEG_TO_RAD;
            mob.zza = Mth.cos(pitch) * s;
            mob.yya = -Mth.sin(pitch) * s;
        } else {
            mob.setSpeed(s * outsideWaterSpeedModifier);
            mob.zza = s * outsideWaterSpeedModifier;
            mob.yya = 0;
        }
    }
}
