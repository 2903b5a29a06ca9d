// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.client;

public class DeltaTracker {
    /** Fraction of the current tick elapsed; the test or example sets it per frame. */
    public float partialTick;
    public float getGameTimeDeltaPartialTick(boolean runsNormally) { return partialTick; }
}
