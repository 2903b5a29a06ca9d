// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.world.level.block;

/** Holds the multiface block whose faces it would spread. */
public class MultifaceSpreader {
    public final MultifaceBlock block;
    public MultifaceSpreader(MultifaceBlock block) { this.block = block; }
}
