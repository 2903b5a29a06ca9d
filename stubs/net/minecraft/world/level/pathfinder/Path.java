// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.world.level.pathfinder;

import net.minecraft.world.phys.*;

/** A straight line to a target (path search is not rebuilt). */
public class Path {
    public final Vec3 target;
    public Path(Vec3 target) { this.target = target; }
}
