// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.client;

public class Options {
    public final KeyMapping keyShift = new KeyMapping(340);
}
