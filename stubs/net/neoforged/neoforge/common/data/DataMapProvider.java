// Stand-in for NeoForge (not served here): only what this mod calls.
package net.neoforged.neoforge.common.data;

import java.util.concurrent.CompletableFuture;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.*;

/** Data maps gathered by subclasses; this mod adds none, so nothing is written. */
public abstract class DataMapProvider implements DataProvider {
    protected final PackOutput output;
    private final CompletableFuture<HolderLookup.Provider> lookupProvider;

    protected DataMapProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider) { this.output = output; this.lookupProvider = lookupProvider; }

    protected void gather(HolderLookup.Provider provider) {}

    @Override public CompletableFuture<?> run(CachedOutput cache) { return lookupProvider.thenAccept(this::gather); }

    @Override public String getName() { return "Data Maps"; }
}
