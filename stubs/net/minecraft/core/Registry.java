// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.*;

public interface Registry<T> extends Iterable<T>, HolderLookup.RegistryLookup<T> {
    ResourceKey<? extends Registry<T>> key();
    ResourceLocation getKey(T value);
    Optional<ResourceKey<T>> getResourceKey(T value);
    T get(ResourceLocation id);
    boolean containsKey(ResourceLocation id);
    Set<ResourceLocation> keySet();
    Holder.Reference<T> wrapAsHolder(T value);

    static <V, T extends V> T register(Registry<V> registry, String id, T value) { return register(registry, ResourceLocation.parse(id), value); }
    /**
     * Registers with the key alone, while Minecraft also passes RegistrationInfo.BUILT_IN to the
     * writable registry.
     */
    static <V, T extends V> T register(Registry<V> registry, ResourceLocation id, T value) {
        ((WritableRegistry<V>) registry).register(ResourceKey.create(registry.key(), id), value);
        return value;
    }
}
