// Stand-in for NeoForge (not served here): only what this mod calls.
package net.neoforged.neoforge.registries;

import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.*;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.common.world.BiomeModifier;

public final class NeoForgeRegistries {
    public static final MappedRegistry<AttachmentType<?>> ATTACHMENT_TYPES = BuiltInRegistries.create(Keys.ATTACHMENT_TYPES);

    /**
     * Only two keys are defined here; NeoForge's Keys holds many more, such as fluid types.
     */
    public static final class Keys {
        public static final ResourceKey<Registry<BiomeModifier>> BIOME_MODIFIERS = key("biome_modifier");
        public static final ResourceKey<Registry<AttachmentType<?>>> ATTACHMENT_TYPES = key("attachment_types");

        private static <T> ResourceKey<Registry<T>> key(String name) { return ResourceKey.createRegistryKey(ResourceLocation.fromNamespaceAndPath("neoforge", name)); }
    }
}
