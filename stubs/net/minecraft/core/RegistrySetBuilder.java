// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.core;

import java.util.*;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.*;

/** Bootstraps per registry; buildPatch runs them into fresh registries over a base lookup. */
public class RegistrySetBuilder {
    private final Map<ResourceKey<? extends Registry<?>>, RegistryBootstrap<?>> entries = new LinkedHashMap<>();

    public <T> RegistrySetBuilder add(ResourceKey<? extends Registry<T>> key, RegistryBootstrap<T> bootstrap) { entries.put(key, bootstrap); return this; }

    public List<ResourceKey<? extends Registry<?>>> getEntryKeys() { return new ArrayList<>(entries.keySet()); }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public PatchedRegistries buildPatch(HolderLookup.Provider base) {
        Map<ResourceLocation, MappedRegistry<?>> patched = new LinkedHashMap<>();
        HolderLookup.Provider patches = new HolderLookup.Provider() {
            @Override public <T> Optional<HolderLookup.RegistryLookup<T>> lookup(ResourceKey<? extends Registry<? extends T>> key) {
                return Optional.ofNullable((HolderLookup.RegistryLookup<T>) patched.get(key.location()));
            }
        };
        entries.forEach((key, boot) -> {
            MappedRegistry<Object> reg = new MappedRegistry<>((ResourceKey) key);
            patched.put(key.location(), reg);
            ((RegistryBootstrap<Object>) boot).run(new BootstrapContext<>() {
                @Override public Holder.Reference<Object> register(ResourceKey<Object> k, Object value) { return reg.register(k, value); }
                @Override public <S> HolderGetter<S> lookup(ResourceKey<? extends Registry<? extends S>> k) {
                    // A registry added later is not in patched yet, so its lookup falls to base;
                    // Minecraft instead resolves references across every registry in the set.
                    return patches.<S>lookup(k).map(l -> (HolderGetter<S>) l).orElseGet(() -> base.lookupOrThrow(k));
                }
            });
        });
        return new PatchedRegistries(patches);
    }

    @FunctionalInterface
    public interface RegistryBootstrap<T> { void run(BootstrapContext<T> context); }

    /** patches: only the entries the bootstraps registered. */
    public record PatchedRegistries(HolderLookup.Provider patches) {}
}
