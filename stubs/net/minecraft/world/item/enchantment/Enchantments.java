// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public final class Enchantments {
    public static final ResourceKey<Enchantment> SILK_TOUCH = ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.withDefaultNamespace("silk_touch"));
    static { Registry.register(BuiltInRegistries.ENCHANTMENT, SILK_TOUCH.location(), new Enchantment()); }
}
