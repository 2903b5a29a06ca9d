// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.world.level.pathfinder;

public enum PathComputationType { LAND, WATER, AIR }
