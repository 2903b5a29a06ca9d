// Stand-in for NeoForge (not served here): only what this mod calls.
package net.neoforged.neoforge.data.event;

import java.util.concurrent.CompletableFuture;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.*;
import net.neoforged.bus.api.Event;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

/** Fired on the mod bus in a data run; providers added here run when the generator runs. */
public class GatherDataEvent extends Event {
    private final DataGenerator generator;
    private final ExistingFileHelper existingFileHelper;
    private final CompletableFuture<HolderLookup.Provider> lookupProvider;
    private final boolean client, server;

    public GatherDataEvent(DataGenerator generator, ExistingFileHelper existingFileHelper, CompletableFuture<HolderLookup.Provider> lookupProvider, boolean client, boolean server) {
        this.generator = generator; this.existingFileHelper = existingFileHelper; this.lookupProvider = lookupProvider; this.client = client; this.server = server;
    }

    public DataGenerator getGenerator() { return generator; }
    public ExistingFileHelper getExistingFileHelper() { return existingFileHelper; }
    public CompletableFuture<HolderLookup.Provider> getLookupProvider() { return lookupProvider; }
    public boolean includeClient() { return client; }
    public boolean includeServer() { return server; }
    public <T extends DataProvider> T addProvider(T provider) { return generator.addProvider(true, provider); }
}
