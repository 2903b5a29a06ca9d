// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.world;

public class DifficultyInstance {
    public final float effectiveDifficulty;
    public DifficultyInstance(float effectiveDifficulty) { this.effectiveDifficulty = effectiveDifficulty; }
}
