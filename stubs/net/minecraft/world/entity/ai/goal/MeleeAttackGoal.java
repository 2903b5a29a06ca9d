// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.world.entity.ai.goal;

import java.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;

/** Chases the mob's target and hits it when within reach, at most once every 20 ticks. */
public class MeleeAttackGoal extends Goal {
    protected final PathfinderMob mob;
    private final double speedModifier;
    private int ticksUntilNextAttack, ticksUntilNextPath;

    /**
     * followingTargetEvenIfNotSeen is ignored in this stub, unlike Minecraft, where it changes
     * when the goal keeps running.
     */
    public MeleeAttackGoal(PathfinderMob mob, double speedModifier, boolean followingTargetEvenIfNotSeen) {
        this.mob = mob; this.speedModifier = speedModifier;
        setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }
    @Override public boolean canUse() { LivingEntity t = mob.getTarget(); return t != null && t.isAlive(); }
    @Override public boolean canContinueToUse() {
        LivingEntity t = mob.getTarget();
        return t != null && t.isAlive() && !(t instanceof Player p && (p.isSpectator() || p.isCreative()));
    }
    @Override public void start() { mob.navigation.moveTo(mob.getTarget(), speedModifier); ticksUntilNextAttack = 0; ticksUntilNextPath = 0; }
    @Override public void stop() { mob.navigation.stop(); }
    @Override public void tick() {
        LivingEntity t = mob.getTarget();
        if (t == null) return;
        mob.lookControl.setLookAt(t, 30, 30);
        if (--ticksUntilNextPath <= 0) { ticksUntilNextPath = 4; mob.navigation.moveTo(t, speedModifier); }
        double reach = mob.getBbWidth() * 2f * mob.getBbWidth() * 2f + t.getBbWidth();
        if (--ticksUntilNextAttack <= 0 && mob.distanceToSqr(t) <= reach) { ticksUntilNextAttack = 20; mob.doHurtTarget(t); }
    }
}
