// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.util.valueproviders;

import net.minecraft.util.RandomSource;

public interface IntProvider {
    int sample(RandomSource random);
}
