// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.world.effect;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;

public final class MobEffects {
    public static final Holder<MobEffect> HUNGER = register("hunger");

    private static Holder<MobEffect> register(String id) {
        return BuiltInRegistries.MOB_EFFECT.wrapAsHolder(Registry.register(BuiltInRegistries.MOB_EFFECT, "minecraft:" + id, new MobEffect()));
    }
}
