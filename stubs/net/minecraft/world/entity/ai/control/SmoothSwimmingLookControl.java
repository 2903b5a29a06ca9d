// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.*;

public class SmoothSwimmingLookControl extends LookControl {
    public SmoothSwimmingLookControl(Mob mob, int maxYRotFromCenter) { super(mob); }
}
