// Stand-in for NeoForge (not served here): only what this mod calls.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;

/** Refers to a value by key; get() reads it from its registry once registered. */
public class DeferredHolder<R, T extends R> implements Supplier<T> {
    private final ResourceKey<R> key;

    protected DeferredHolder(ResourceKey<R> key) { this.key = key; }

    public static <R, T extends R> DeferredHolder<R, T> create(ResourceKey<R> key) { return new DeferredHolder<>(key); }

    public ResourceKey<R> getKey() { return key; }

    @SuppressWarnings("unchecked")
    @Override public T get() {
        var registry = BuiltInRegistries.REGISTRY.get(key.registry());
        Object value = registry == null ? null : registry.get(key.location());
        if (value == null) throw new NullPointerException("Trying to access unbound value: " + key);
        return (T) value;
    }
}
