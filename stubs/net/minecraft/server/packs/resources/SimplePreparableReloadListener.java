// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.server.packs.resources;

import java.util.concurrent.*;
import net.minecraft.util.profiling.ProfilerFiller;

/** Prepares on the background executor, then applies on the game executor. */
public abstract class SimplePreparableReloadListener<T> implements PreparableReloadListener {
    protected abstract T prepare(ResourceManager manager, ProfilerFiller profiler);
    protected abstract void apply(T prepared, ResourceManager manager, ProfilerFiller profiler);

    public CompletableFuture<Void> reload(ResourceManager manager, ProfilerFiller profiler, Executor background, Executor game) {
        return CompletableFuture.supplyAsync(() -> prepare(manager, profiler), background).thenAcceptAsync(t -> apply(t, manager, profiler), game);
    }
}
