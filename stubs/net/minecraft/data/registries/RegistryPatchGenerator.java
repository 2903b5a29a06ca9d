// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.data.registries;

import java.util.concurrent.CompletableFuture;
import net.minecraft.core.*;

public final class RegistryPatchGenerator {
    public static CompletableFuture<RegistrySetBuilder.PatchedRegistries> createLookup(CompletableFuture<HolderLookup.Provider> registries, RegistrySetBuilder builder) {
        return registries.thenApply(builder::buildPatch);
    }
}
