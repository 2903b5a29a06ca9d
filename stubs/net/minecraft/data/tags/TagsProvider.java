// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.data.tags;

import com.google.gson.*;
import java.util.*;
import java.util.concurrent.CompletableFuture;
import net.minecraft.core.*;
import net.minecraft.data.*;
import net.minecraft.resources.*;
import net.minecraft.tags.TagKey;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

/** Collects tag entries and writes data/ns/tags/registry/path.json. */
public abstract class TagsProvider<T> implements DataProvider {
    protected final PackOutput.PathProvider pathProvider;
    protected final CompletableFuture<HolderLookup.Provider> lookupProvider;
    protected final ResourceKey<? extends Registry<T>> registryKey;
    private final Map<ResourceLocation, List<JsonElement>> builders = new LinkedHashMap<>();

    /**
     * modId and existingFileHelper are not used in this stub; NeoForge's version keeps them to
     * resolve and check tag references.
     */
    protected TagsProvider(PackOutput output, ResourceKey<? extends Registry<T>> registryKey, CompletableFuture<HolderLookup.Provider> lookupProvider, String modId, ExistingFileHelper existingFileHelper) {
        this.pathProvider = output.createPathProvider(PackOutput.Target.DATA_PACK, "tags/" + registryKey.location().getPath());
        this.registryKey = registryKey;
        this.lookupProvider = lookupProvider;
    }

    protected abstract void addTags(HolderLookup.Provider provider);

    protected TagAppender<T> tag(TagKey<T> tag) { return new TagAppender<>(getOrCreateRawBuilder(tag)); }
    protected List<JsonElement> getOrCreateRawBuilder(TagKey<T> tag) { return builders.computeIfAbsent(tag.location(), k -> new ArrayList<>()); }

    /**
     * Writes entries as added without checking that they exist; Minecraft fails when a required
     * entry is missing from the registry.
     */
    @Override public CompletableFuture<?> run(CachedOutput output) {
        return lookupProvider.thenCompose(lookup -> {
            builders.clear();
            addTags(lookup);
            List<CompletableFuture<?>> all = new ArrayList<>();
            builders.forEach((id, entries) -> {
                JsonArray values = new JsonArray();
                entries.forEach(values::add);
                JsonObject json = new JsonObject();
                json.add("values", values);
                all.add(DataProvider.saveStable(output, json, pathProvider.json(id)));
            });
            return CompletableFuture.allOf(all.toArray(CompletableFuture[]::new));
        });
    }

    @Override public String getName() { return "Tags for " + registryKey.location(); }

    public static class TagAppender<T> {
        private final List<JsonElement> entries;
        protected TagAppender(List<JsonElement> entries) { this.entries = entries; }
        public TagAppender<T> add(ResourceKey<T> key) { entries.add(new JsonPrimitive(key.location().toString())); return this; }
        public TagAppender<T> addOptional(ResourceLocation id) {
            JsonObject o = new JsonObject();
            o.addProperty("id", id.toString());
            o.addProperty("required", false);
            entries.add(o);
            return this;
        }
    }
}
