// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.world.entity.ai.goal.target;

import java.util.*;
import java.util.function.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.ai.goal.*;

/** About once per randomInterval ticks, targets the nearest matching living entity within follow range. */
public class NearestAttackableTargetGoal<T extends LivingEntity> extends Goal {
    protected final Mob mob;
    private final Class<T> type;
    private final int interval;
    private final Predicate<LivingEntity> selector;
    private LivingEntity found;

    /**
     * mustSee and mustReach are ignored in this stub, unlike Minecraft, where they require line of
     * sight to the target and a path that can reach it.
     */
    public NearestAttackableTargetGoal(Mob mob, Class<T> type, int interval, boolean mustSee, boolean mustReach, Predicate<LivingEntity> selector) {
        this.mob = mob; this.type = type; this.interval = interval; this.selector = selector;
        setFlags(EnumSet.of(Flag.TARGET));
    }
    private double range() { return mob.getAttributeValue(Attributes.FOLLOW_RANGE); }
    @Override public boolean canUse() {
        if (mob.getRandom().nextInt(interval) != 0) return false;
        double r = range();
        found = mob.level().getEntitiesOfClass(type, mob.getBoundingBox().inflate(r, 4, r), e -> e != mob && e.isAlive() && selector.test(e))
            .stream().min(Comparator.comparingDouble(mob::distanceToSqr)).orElse(null);
        return found != null;
    }
    @Override public boolean canContinueToUse() {
        LivingEntity t = mob.getTarget();
        return t != null && t.isAlive() && mob.distanceToSqr(t) <= range() * range();
    }
    @Override public void start() { mob.setTarget(found); }
    @Override public void stop() { mob.setTarget(null); }
}
