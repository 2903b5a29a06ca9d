// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.world.entity.ai.goal;

import java.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.util.*;
import net.minecraft.world.phys.*;

/** About once per interval ticks, swims to a random spot from getPosition(). */
public class RandomSwimmingGoal extends Goal {
    protected final PathfinderMob mob;
    protected final double speedModifier;
    protected int interval;
    private Vec3 wanted;

    public RandomSwimmingGoal(PathfinderMob mob, double speedModifier, int interval) {
        this.mob = mob; this.speedModifier = speedModifier; this.interval = interval;
        setFlags(EnumSet.of(Flag.MOVE));
    }
    @Override public boolean canUse() {
        if (mob.getRandom().nextInt(interval) != 0) return false;
        wanted = getPosition();
        return wanted != null;
    }
    protected Vec3 getPosition() { return DefaultRandomPos.getPos(mob, 10, 7); }
    @Override public boolean canContinueToUse() { return !mob.navigation.isDone(); }
    @Override public void start() { mob.navigation.moveTo(wanted.x, wanted.y, wanted.z, speedModifier); }
    @Override public void stop() { mob.navigation.stop(); }
}
