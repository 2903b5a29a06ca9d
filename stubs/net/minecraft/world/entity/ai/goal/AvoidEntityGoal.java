// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.world.entity.ai.goal;

import java.util.*;
import java.util.function.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.util.*;
import net.minecraft.world.level.pathfinder.*;
import net.minecraft.world.phys.*;

/** Flees the nearest matching entity within maxDist, faster when it is within 7 blocks. */
public class AvoidEntityGoal<T extends LivingEntity> extends Goal {
    protected final PathfinderMob mob;
    private final Class<T> avoidClass;
    private final float maxDist;
    private final double walkSpeedModifier, sprintSpeedModifier;
    private final Predicate<? super LivingEntity> predicate;
    protected T toAvoid;
    private Path path;

    public AvoidEntityGoal(PathfinderMob mob, Class<T> avoidClass, float maxDist, double walkSpeedModifier, double sprintSpeedModifier, Predicate<? super LivingEntity> predicate) {
        this.mob = mob; this.avoidClass = avoidClass; this.maxDist = maxDist;
        this.walkSpeedModifier = walkSpeedModifier; this.sprintSpeedModifier = sprintSpeedModifier; this.predicate = predicate;
        setFlags(EnumSet.of(Flag.MOVE));
    }
    @Override public boolean canUse() {
        // The search here does not need the mob to see the entity, while Minecraft's avoid goal by
        // default only flees from entities in its line of sight.
        toAvoid = mob.level().getEntitiesOfClass(avoidClass, mob.getBoundingBox().inflate(maxDist, 3, maxDist),
                e -> e != mob && e.isAlive() && mob.distanceToSqr(e) <= maxDist * maxDist && predicate.test(e))
            .stream().min(Comparator.comparingDouble(mob::distanceToSqr)).orElse(null);
        if (toAvoid == null) return false;
        Vec3 pos = DefaultRandomPos.getPosAway(mob, 16, 7, toAvoid.position());
        if (pos == null || toAvoid.distanceToSqr(pos) < toAvoid.distanceToSqr(mob)) return false;
        path = mob.navigation.createPath(pos.x, pos.y, pos.z, 0);
        return path != null;
    }
    @Override public boolean canContinueToUse() { return !mob.navigation.isDone(); }
    @Override public void start() { mob.navigation.moveTo(path, walkSpeedModifier); }
    @Override public void stop() { toAvoid = null; }
    @Override public void tick() { mob.navigation.setSpeedModifier(mob.distanceToSqr(toAvoid) < 49 ? sprintSpeedModifier : walkSpeedModifier); }
}
