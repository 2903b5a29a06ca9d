// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.core;

import java.util.Optional;
import net.minecraft.resources.*;
import net.minecraft.tags.*;

public interface Holder<T> {
    T value();
    Optional<ResourceKey<T>> unwrapKey();
    default boolean is(ResourceLocation id) { return unwrapKey().map(k -> k.location().equals(id)).orElse(false); }
    default boolean is(ResourceKey<T> key) { return unwrapKey().map(key::equals).orElse(false); }
    /**
     * Tag membership goes through TagLoader by the key's id, where Minecraft reads the tags bound
     * to the Reference.
     */
    default boolean is(TagKey<T> tag) { return unwrapKey().map(k -> TagLoader.contains(tag, k.location())).orElse(false); }

    static <T> Holder<T> direct(T value) { return new Direct<>(value); }

    record Direct<T>(T value) implements Holder<T> {
        @Override public Optional<ResourceKey<T>> unwrapKey() { return Optional.empty(); }
    }

    final class Reference<T> implements Holder<T> {
        private final ResourceKey<T> key;
        private final T value;
        public Reference(ResourceKey<T> key, T value) { this.key = key; this.value = value; }
        public ResourceKey<T> key() { return key; }
        @Override public T value() { return value; }
        @Override public Optional<ResourceKey<T>> unwrapKey() { return Optional.of(key); }
        @Override public String toString() { return "Reference{" + key + "}"; }
    }
}
