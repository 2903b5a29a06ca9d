// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.util.valueproviders;

import net.minecraft.util.RandomSource;

public record ConstantInt(int value) implements IntProvider {
    public static ConstantInt of(int value) { return new ConstantInt(value); }
    @Override public int sample(RandomSource random) { return value; }
}
