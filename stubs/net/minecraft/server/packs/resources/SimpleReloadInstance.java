// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.server.packs.resources;

import java.util.*;
import java.util.concurrent.*;
import net.minecraft.util.Unit;

/** A reload of listeners; it is done once what it also waits for has completed. */
public class SimpleReloadInstance<S> implements ReloadInstance {
    protected final CompletableFuture<List<S>> allDone;

    protected SimpleReloadInstance(CompletableFuture<List<S>> allDone) { this.allDone = allDone; }

    public static ReloadInstance create(ResourceManager manager, List<PreparableReloadListener> listeners, Executor background, Executor game, CompletableFuture<Unit> alsoWaitedFor, boolean profiled) {
        return new SimpleReloadInstance<Void>(alsoWaitedFor.thenApplyAsync(u -> new ArrayList<>(), background));
    }

    @Override public CompletableFuture<?> done() { return allDone; }
}
