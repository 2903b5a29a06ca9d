// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.world.entity.ai.goal;

import java.util.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.animal.*;

/** An animal in love seeks the nearest mate in love within 8 blocks and, after 60 ticks together, breeds. */
public class BreedGoal extends Goal {
    protected final Animal animal;
    private final double speedModifier;
    protected Animal partner;
    private int loveTime;

    public BreedGoal(Animal animal, double speedModifier) {
        this.animal = animal; this.speedModifier = speedModifier;
        setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }
    @Override public boolean canUse() {
        if (!animal.isInLove()) return false;
        partner = animal.level().getEntitiesOfClass(animal.getClass(), animal.getBoundingBox().inflate(8), animal::canMate)
            .stream().min(Comparator.comparingDouble(animal::distanceToSqr)).orElse(null);
        return partner != null;
    }
    @Override public boolean canContinueToUse() { return partner.isAlive() && partner.isInLove() && loveTime < 60; }
    @Override public void stop() { partner = null; loveTime = 0; }
    @Override public void tick() {
        animal.lookControl.setLookAt(partner, 10, 40);
        animal.navigation.moveTo(partner, speedModifier);
        if (++loveTime >= 60 && animal.distanceToSqr(partner) < 9 && animal.level() instanceof ServerLevel level)
            animal.spawnChildFromBreeding(level, partner);
    }
}
