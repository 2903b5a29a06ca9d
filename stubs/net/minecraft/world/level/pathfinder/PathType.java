// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.world.level.pathfinder;

/** What a block space is to a mob finding its way, with the default cost (negative: never entered). */
public enum PathType {
    BLOCKED(-1), OPEN(0), WALKABLE(0), WATER(8);

    public final float malus;
    PathType(float malus) { this.malus = malus; }
}
