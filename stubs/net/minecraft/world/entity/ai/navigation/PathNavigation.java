// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.pathfinder.*;
import net.minecraft.world.phys.*;

/** Steers a mob along a straight path by asking its move control each tick; gives up when stuck. */
public class PathNavigation {
    protected final Mob mob;
    protected final Level level;
    private Path path;
    private double speedModifier;
    private int ticks;
    private Vec3 lastCheckPos;

    public PathNavigation(Mob mob, Level level) { this.mob = mob; this.level = level; }

    /**
     * The accuracy is ignored, and the path is a straight line through any blocks, unlike
     * Minecraft, whose pathfinder goes around obstacles and can return null.
     */
    public Path createPath(double x, double y, double z, int accuracy) { return new Path(new Vec3(x, y, z)); }
    public boolean moveTo(double x, double y, double z, double speed) { return moveTo(createPath(x, y, z, 0), speed); }
    public boolean moveTo(Entity e, double speed) { return e != null && moveTo(e.getX(), e.getY(), e.getZ(), speed); }
    public boolean moveTo(Path p, double speed) {
        path = p;
        speedModifier = speed;
        ticks = 0;
        lastCheckPos = mob.position();
        return p != null;
    }
    public void setSpeedModifier(double speed) { speedModifier = speed; }
    public boolean isDone() { return path == null; }
    public void stop() { path = null; }
    public void tick() {
        if (path == null) return;
        if (mob.distanceToSqr(path.target) < Math.max(1.0, mob.getBbWidth() * mob.getBbWidth())) { path = null; return; }
        if (++ticks % 100 == 0) {
            if (mob.distanceToSqr(lastCheckPos) < 1.5) { path = null; return; }
            lastCheckPos = mob.position();
        }
        mob.moveControl.setWantedPosition(path.target.x, path.target.y, path.target.z, speedModifier);
    }
}
