// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.world.entity.ai.util;

import net.minecraft.core.*;
import net.minecraft.tags.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.pathfinder.*;
import net.minecraft.world.phys.*;

/** Random nearby positions the mob may enter (its malus for the space is not negative). */
public final class DefaultRandomPos {
    public static Vec3 getPos(PathfinderMob mob, int h, int v) { return find(mob, h, v, null); }
    public static Vec3 getPosAway(PathfinderMob mob, int h, int v, Vec3 away) { return find(mob, h, v, mob.position().subtract(away)); }

    /**
     * This stub returns the first of up to 10 tries whose malus is not negative, while Minecraft
     * keeps, of its tries, the one the mob rates best as a walk target.
     */
    private static Vec3 find(PathfinderMob mob, int h, int v, Vec3 dir) {
        for (int i = 0; i < 10; i++) {
            int dx = mob.getRandom().nextInt(2 * h + 1) - h, dy = mob.getRandom().nextInt(2 * v + 1) - v, dz = mob.getRandom().nextInt(2 * h + 1) - h;
            if (dir != null && dx * dir.x + dz * dir.z < 0) { dx = -dx; dz = -dz; }
            BlockPos p = BlockPos.containing(mob.getX() + dx, mob.getY() + dy, mob.getZ() + dz);
            if (mob.getPathfindingMalus(typeAt(mob.level(), p)) >= 0) return Vec3.atBottomCenterOf(p);
        }
        return null;
    }
    private static PathType typeAt(Level level, BlockPos p) {
        BlockState s = level.getBlockState(p);
        if (s.getFluidState().is(FluidTags.WATER)) return PathType.WATER;
        if (!s.isAir()) return PathType.BLOCKED;
        return level.getBlockState(p.below()).isFaceSturdy(level, p.below(), Direction.UP) ? PathType.WALKABLE : PathType.OPEN;
    }
}
