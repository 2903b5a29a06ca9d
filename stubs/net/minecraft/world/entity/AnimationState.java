// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.world.entity;

public class AnimationState {
    private int startTick = Integer.MIN_VALUE;
    public void start(int tick) { startTick = tick; }
    public void startIfStopped(int tick) { if (!isStarted()) start(tick); }
    public void stop() { startTick = Integer.MIN_VALUE; }
    public boolean isStarted() { return startTick != Integer.MIN_VALUE; }
}
