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
    protected final Class<T> targetType;
    private final int randomInterval;
    private final Predicate<LivingEntity> selector;
    protected LivingEntity target;

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, int randomInterval, boolean mustSee, boolean mustReach, Predicate<LivingEntity> selector) {
        this.mob = mob; this.targetType = targetType; this.randomInterval = randomInterval; this.selector = selector;
        setFlags(EnumSet.of(Flag.TARGET));
    }
    private double range() { return mob.getAttributeValue(Attributes.FOLLOW_RANGE); }
    @Override public boolean canUse() {
        if (randomInterval > 0 && mob.getRandom().nextInt(randomInterval) != 0) return false;
        double r = range();
        target = mob.level().getEntitiesOfClass(targetType, mob.getBoundingBox().inflate(r, 4, r),
                e -> e != mob && e.isAlive() && mob.distanceToSqr(e) <= r * r && (selector == null || selector.test(e)))
            .stream().min(Comparator.comparingDouble(mob::distanceToSqr)).orElse(null);
        return target != null;
    }
    @Override public boolean canContinueToUse() {
        LivingEntity t = mob.getTarget();
        return t != null && t.isAlive() && mob.distanceToSqr(t) <= range() * range();
    }
    @Override public void start() { mob.setTarget(target); }
    @Override public void stop() { mob.setTarget(null); target = null; }
}
