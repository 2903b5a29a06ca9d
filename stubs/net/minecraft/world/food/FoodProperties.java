// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.world.food;

import java.util.*;
import net.minecraft.world.effect.MobEffectInstance;

/** What eating gives: saturation is nutrition x modifier x 2; fast food takes 0.8 s instead of 1.6 s. */
public record FoodProperties(int nutrition, float saturation, boolean canAlwaysEat, float eatSeconds, List<PossibleEffect> effects) {
    public record PossibleEffect(MobEffectInstance effect, float probability) {}

    public static class Builder {
        private int nutrition;
        private float saturationModifier;
        private boolean canAlwaysEat;
        private float eatSeconds = 1.6f;
        private final List<PossibleEffect> effects = new ArrayList<>();

        public Builder nutrition(int n) { nutrition = n; return this; }
        public Builder saturationModifier(float m) { saturationModifier = m; return this; }
        public Builder fast() { eatSeconds = 0.8f; return this; }
        public Builder effect(MobEffectInstance effect, float probability) { effects.add(new PossibleEffect(effect, probability)); return this; }
        public FoodProperties build() { return new FoodProperties(nutrition, nutrition * saturationModifier * 2f, canAlwaysEat, eatSeconds, List.copyOf(effects)); }
    }
}
