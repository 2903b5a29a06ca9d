// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.data.tags;

import com.google.gson.JsonElement;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;
import net.minecraft.core.*;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

/** Tags whose entries are given as values, keyed through keyExtractor. */
public abstract class IntrinsicHolderTagsProvider<T> extends TagsProvider<T> {
    private final Function<T, ResourceKey<T>> keyExtractor;

    public IntrinsicHolderTagsProvider(PackOutput output, ResourceKey<? extends Registry<T>> registryKey, CompletableFuture<HolderLookup.Provider> lookupProvider, Function<T, ResourceKey<T>> keyExtractor, String modId, ExistingFileHelper existingFileHelper) {
        super(output, registryKey, lookupProvider, modId, existingFileHelper);
        this.keyExtractor = keyExtractor;
    }

    @Override protected IntrinsicTagAppender<T> tag(TagKey<T> tag) { return new IntrinsicTagAppender<>(getOrCreateRawBuilder(tag), keyExtractor); }

    public static class IntrinsicTagAppender<T> extends TagAppender<T> {
        private final Function<T, ResourceKey<T>> keyExtractor;
        IntrinsicTagAppender(List<JsonElement> entries, Function<T, ResourceKey<T>> keyExtractor) { super(entries); this.keyExtractor = keyExtractor; }
        public IntrinsicTagAppender<T> add(T value) { add(keyExtractor.apply(value)); return this; }
    }
}
