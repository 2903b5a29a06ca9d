// Stand-in for NeoForge (not served here): only what this mod calls.
package net.neoforged.neoforge.registries;

import java.util.function.Consumer;
import net.minecraft.core.Registry;
import net.minecraft.resources.*;
import net.neoforged.bus.api.Event;

/** Posted once per registry; what the listeners register goes into that registry. */
public class RegisterEvent extends Event {
    private final ResourceKey<? extends Registry<?>> registryKey;
    private final Registry<?> registry;

    public RegisterEvent(ResourceKey<? extends Registry<?>> registryKey, Registry<?> registry) { this.registryKey = registryKey; this.registry = registry; }

    public ResourceKey<? extends Registry<?>> getRegistryKey() { return registryKey; }
    public Registry<?> getRegistry() { return registry; }

    @SuppressWarnings("unchecked")
    public <T> void register(ResourceKey<? extends Registry<T>> key, Consumer<RegisterHelper<T>> consumer) {
        if (key.equals(registryKey)) consumer.accept((id, value) -> Registry.register((Registry<T>) registry, id, value));
    }

    @FunctionalInterface
    public interface RegisterHelper<T> {
        void register(ResourceLocation id, T value);
    }
}
