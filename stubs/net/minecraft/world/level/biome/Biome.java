// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.world.level.biome;

/** A biome; levels hold one by holder, and holders tell it by id. */
public class Biome {}
