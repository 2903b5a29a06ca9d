// Stand-in for NeoForge (not served here): only what this mod calls.
package net.neoforged.neoforge.common.data;

import java.util.*;
import java.util.concurrent.CompletableFuture;
import net.minecraft.core.*;
import net.minecraft.data.*;
import net.minecraft.resources.*;
import net.neoforged.neoforge.common.world.BiomeModifier;

/** Writes the entries of the builder's registries found in registries, for the given mod ids. */
public class DatapackBuiltinEntriesProvider implements DataProvider {
    protected CompletableFuture<HolderLookup.Provider> registries;
    private final PackOutput output;
    private final RegistrySetBuilder builder;
    private final Set<String> modIds;

    public DatapackBuiltinEntriesProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries, RegistrySetBuilder datapackEntriesBuilder, Set<String> modIds) {
        this.output = output; this.registries = registries; this.builder = datapackEntriesBuilder; this.modIds = modIds;
    }

    @Override public CompletableFuture<?> run(CachedOutput cache) {
        return registries.thenCompose(lookup -> {
            List<CompletableFuture<?>> all = new ArrayList<>();
            for (ResourceKey<? extends Registry<?>> key : builder.getEntryKeys()) {
                ResourceLocation r = key.location();
                PackOutput.PathProvider paths = output.createPathProvider(PackOutput.Target.DATA_PACK, r.getNamespace().equals("minecraft") ? r.getPath() : r.getNamespace() + "/" + r.getPath());
                lookup.lookup(key).ifPresent(l -> {
                    Registry<?> reg = (Registry<?>) l;
                    for (ResourceLocation id : reg.keySet()) {
                        if (!modIds.contains(id.getNamespace())) continue;
                        // Only biome modifiers can be written here, each through its own toJson,
                        // and any other entry throws. NeoForge encodes each entry with its
                        // registry's codec.
                        if (!(reg.get(id) instanceof BiomeModifier m)) throw new IllegalStateException("No JSON form for " + id + " in " + r);
                        all.add(DataProvider.saveStable(cache, m.toJson(), paths.json(id)));
                    }
                });
            }
            return CompletableFuture.allOf(all.toArray(CompletableFuture[]::new));
        });
    }

    @Override public String getName() { return "Registries"; }
}
