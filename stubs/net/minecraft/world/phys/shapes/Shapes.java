// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.world.phys.shapes;

public final class Shapes {
    public static VoxelShape block() { return new VoxelShape(0, 0, 0, 1, 1, 1); }
}
