// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.stats;

import net.minecraft.resources.*;

public final class Stats {
    public static final ResourceLocation ANIMALS_BRED = ResourceLocation.withDefaultNamespace("animals_bred");
}
