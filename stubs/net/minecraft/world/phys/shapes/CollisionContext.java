// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.world.phys.shapes;

/** Who a shape is asked for; nothing is read from it here. */
public interface CollisionContext {}
