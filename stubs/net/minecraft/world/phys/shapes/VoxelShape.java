// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.phys.AABB;

/** A single box, in block units. */
public class VoxelShape {
    public final double minX, minY, minZ, maxX, maxY, maxZ;
    public VoxelShape(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        this.minX = minX; this.minY = minY; this.minZ = minZ; this.maxX = maxX; this.maxY = maxY; this.maxZ = maxZ;
    }
    public VoxelShape move(double x, double y, double z) { return new VoxelShape(minX + x, minY + y, minZ + z, maxX + x, maxY + y, maxZ + z); }
    public AABB bounds() { return new AABB(minX, minY, minZ, maxX, maxY, maxZ); }
}
