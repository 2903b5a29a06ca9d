// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.util.profiling;

public interface ProfilerFiller {
    void push(String name);
    void pop();
}
