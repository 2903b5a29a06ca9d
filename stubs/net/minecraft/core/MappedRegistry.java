// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.tags.TagKey;

/** A registry: values by id, in registration order, with a holder each. */
public class MappedRegistry<T> implements WritableRegistry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, Holder.Reference<T>> byId = new LinkedHashMap<>();
    private final Map<T, Holder.Reference<T>> byValue = new LinkedHashMap<>();

    public MappedRegistry(ResourceKey<? extends Registry<T>> key) { this.key = key; }

    @Override public ResourceKey<? extends Registry<T>> key() { return key; }
    @Override public Holder.Reference<T> register(ResourceKey<T> k, T value) {
        if (byId.containsKey(k.location())) throw new IllegalStateException("Duplicate registration " + k);
        Holder.Reference<T> h = new Holder.Reference<>(k, value);
        byId.put(k.location(), h);
        byValue.put(value, h);
        return h;
    }
    @Override public ResourceLocation getKey(T value) { Holder.Reference<T> h = byValue.get(value); return h == null ? null : h.key().location(); }
    @Override public Optional<ResourceKey<T>> getResourceKey(T value) { return Optional.ofNullable(byValue.get(value)).map(Holder.Reference::key); }
    @Override public T get(ResourceLocation id) { Holder.Reference<T> h = byId.get(id); return h == null ? null : h.value(); }
    @Override public boolean containsKey(ResourceLocation id) { return byId.containsKey(id); }
    @Override public Set<ResourceLocation> keySet() { return byId.keySet(); }
    /**
     * Minecraft wraps an unregistered value as a direct holder; this stub throws instead.
     */
    @Override public Holder.Reference<T> wrapAsHolder(T value) {
        Holder.Reference<T> h = byValue.get(value);
        if (h == null) throw new IllegalStateException("Not registered in " + key + ": " + value);
        return h;
    }
    @Override public Optional<Holder.Reference<T>> get(ResourceKey<T> k) { return Optional.ofNullable(byId.get(k.location())); }
    /**
     * It filters every holder through is(tag), so it never throws as Minecraft does for an unbound
     * tag.
     */
    @Override public HolderSet.Named<T> getOrThrow(TagKey<T> tag) { return new HolderSet.Named<>(tag, byId.values()); }
    @Override public Iterator<T> iterator() { return byValue.keySet().iterator(); }
}
