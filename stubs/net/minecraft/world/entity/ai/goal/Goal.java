// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.world.entity.ai.goal;

import java.util.*;

/** A behaviour a goal selector starts, ticks and stops; goals sharing a flag do not run together. */
public abstract class Goal {
    private EnumSet<Flag> flags = EnumSet.noneOf(Flag.class);

    public abstract boolean canUse();
    public boolean canContinueToUse() { return canUse(); }
    public void start() {}
    public void stop() {}
    public void tick() {}
    public EnumSet<Flag> getFlags() { return flags; }
    public void setFlags(EnumSet<Flag> flags) { this.flags = flags; }

    public enum Flag { MOVE, LOOK, JUMP, TARGET }
}
