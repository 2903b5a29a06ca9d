// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.core;

import java.util.Optional;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;

/** Lookups over the registries kept in BuiltInRegistries. */
public interface RegistryAccess extends HolderLookup.Provider {
    RegistryAccess BUILTIN = new RegistryAccess() {};

    @SuppressWarnings("unchecked")
    default <T> Optional<HolderLookup.RegistryLookup<T>> lookup(ResourceKey<? extends Registry<? extends T>> key) {
        return Optional.ofNullable((HolderLookup.RegistryLookup<T>) BuiltInRegistries.REGISTRY.get(key.location()));
    }
    @SuppressWarnings("unchecked")
    default <T> Registry<T> registryOrThrow(ResourceKey<? extends Registry<? extends T>> key) { return (Registry<T>) lookupOrThrow(key); }
}
