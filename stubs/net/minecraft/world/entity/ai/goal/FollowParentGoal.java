// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.world.entity.ai.goal;

import java.util.*;
import net.minecraft.world.entity.animal.*;

/** A baby follows the nearest adult of its kind within 8 blocks while 3 to 16 blocks away. */
public class FollowParentGoal extends Goal {
    private final Animal animal;
    private final double speedModifier;
    private Animal parent;
    private int timeToRecalcPath;

    public FollowParentGoal(Animal animal, double speedModifier) { this.animal = animal; this.speedModifier = speedModifier; }
    @Override public boolean canUse() {
        if (!animal.isBaby()) return false;
        parent = animal.level().getEntitiesOfClass(animal.getClass(), animal.getBoundingBox().inflate(8, 4, 8), a -> a.getAge() >= 0)
            .stream().min(Comparator.comparingDouble(animal::distanceToSqr)).orElse(null);
        return parent != null && animal.distanceToSqr(parent) >= 9;
    }
    @Override public boolean canContinueToUse() {
        if (!animal.isBaby() || !parent.isAlive()) return false;
        double d = animal.distanceToSqr(parent);
        return d >= 9 && d <= 256;
    }
    @Override public void start() { timeToRecalcPath = 0; }
    @Override public void stop() { parent = null; }
    @Override public void tick() { if (--timeToRecalcPath <= 0) { timeToRecalcPath = 10; animal.navigation.moveTo(parent, speedModifier); } }
}
