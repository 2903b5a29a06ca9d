// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.world.entity;

public interface SpawnGroupData {}
