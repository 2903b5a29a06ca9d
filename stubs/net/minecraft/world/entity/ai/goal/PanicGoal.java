// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.world.entity.ai.goal;

import java.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.util.*;
import net.minecraft.world.phys.*;

/** After being hurt by a mob, runs away from it to a random spot. */
public class PanicGoal extends Goal {
    protected final PathfinderMob mob;
    protected final double speedModifier;
    private Vec3 pos;

    public PanicGoal(PathfinderMob mob, double speedModifier) {
        this.mob = mob; this.speedModifier = speedModifier;
        setFlags(EnumSet.of(Flag.MOVE));
    }
    @Override public boolean canUse() {
        if (mob.getLastHurtByMob() == null || mob.hurtTime <= 0) return false;
        pos = DefaultRandomPos.getPosAway(mob, 5, 4, mob.getLastHurtByMob().position());
        return pos != null;
    }
    @Override public boolean canContinueToUse() { return !mob.navigation.isDone(); }
    @Override public void start() { mob.navigation.moveTo(pos.x, pos.y, pos.z, speedModifier); }
    @Override public void stop() { mob.navigation.stop(); }
}
