// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.data.loot;

import java.util.*;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.LootTable;

/** Runs each sub-provider and writes data/ns/loot_table/path.json. */
public class LootTableProvider implements DataProvider {
    private final PackOutput.PathProvider pathProvider;
    private final List<SubProviderEntry> subProviders;
    private final CompletableFuture<HolderLookup.Provider> registries;

    public LootTableProvider(PackOutput output, List<SubProviderEntry> subProviders, CompletableFuture<HolderLookup.Provider> registries) {
        this.pathProvider = output.createPathProvider(PackOutput.Target.DATA_PACK, "loot_table");
        this.subProviders = subProviders;
        this.registries = registries;
    }

    public List<SubProviderEntry> getTables() { return subProviders; }

    /**
     * Writes the tables unchecked; Minecraft also validates each table and fails when a required
     * table is missing.
     */
    @Override public CompletableFuture<?> run(CachedOutput output) {
        return registries.thenCompose(lookup -> {
            Map<ResourceLocation, LootTable.Builder> tables = new LinkedHashMap<>();
            for (SubProviderEntry e : getTables()) e.provider().apply(lookup).generate((id, table) -> {
                if (tables.put(id, table) != null) throw new IllegalStateException("Duplicate loot table " + id);
            });
            List<CompletableFuture<?>> all = new ArrayList<>();
            tables.forEach((id, table) -> all.add(DataProvider.saveStable(output, table.toJson(), pathProvider.json(id))));
            return CompletableFuture.allOf(all.toArray(CompletableFuture[]::new));
        });
    }

    @Override public String getName() { return "Loot Tables"; }

    /**
     * Minecraft's entry also carries the loot context parameter set.
     */
    public record SubProviderEntry(Function<HolderLookup.Provider, LootTableSubProvider> provider) {}
}
