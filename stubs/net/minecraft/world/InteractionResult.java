// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.world;

public enum InteractionResult { SUCCESS, PASS, FAIL }
