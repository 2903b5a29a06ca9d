// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.world.entity.ai.goal;

import java.util.*;
import java.util.function.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;

/** Follows the nearest player within 10 blocks holding a matching item, stopping 2.5 blocks short; rests 100 ticks after. */
public class TemptGoal extends Goal {
    protected final PathfinderMob mob;
    private final double speedModifier;
    private final Predicate<ItemStack> items;
    protected Player player;
    private int calmDown;

    /**
     * canScare is ignored in this stub, unlike Minecraft, where a true value makes the mob stop
     * following a close player who moves or turns quickly.
     */
    public TemptGoal(PathfinderMob mob, double speedModifier, Predicate<ItemStack> items, boolean canScare) {
        this.mob = mob; this.speedModifier = speedModifier; this.items = items;
        setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }
    @Override public boolean canUse() {
        if (calmDown > 0) { calmDown--; return false; }
        player = mob.level().getEntitiesOfClass(Player.class, mob.getBoundingBox().inflate(10),
                p -> !p.isSpectator() && mob.distanceToSqr(p) <= 100 && (items.test(p.getItemInHand(InteractionHand.MAIN_HAND)) || items.test(p.getItemInHand(InteractionHand.OFF_HAND))))
            .stream().min(Comparator.comparingDouble(mob::distanceToSqr)).orElse(null);
        return player != null;
    }
    @Override public void stop() { player = null; mob.navigation.stop(); calmDown = 100; }
    @Override public void tick() {
        mob.lookControl.setLookAt(player, 30, 30);
        if (mob.distanceToSqr(player) < 6.25) mob.navigation.stop(); else mob.navigation.moveTo(player, speedModifier);
    }
}
