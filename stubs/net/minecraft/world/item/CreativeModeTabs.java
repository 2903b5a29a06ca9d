// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.world.item;

import net.minecraft.core.registries.*;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.*;

public final class CreativeModeTabs {
    public static final ResourceKey<CreativeModeTab> SPAWN_EGGS = ResourceKey.create(Registries.CREATIVE_MODE_TAB, ResourceLocation.withDefaultNamespace("spawn_eggs"));
    static { BuiltInRegistries.CREATIVE_MODE_TAB.register(SPAWN_EGGS, CreativeModeTab.builder().title(Component.literal("Spawn Eggs")).build()); }
}
