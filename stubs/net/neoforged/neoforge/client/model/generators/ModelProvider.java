// Stand-in for NeoForge (not served here): only what this mod calls.
package net.neoforged.neoforge.client.model.generators;

import java.util.*;
import java.util.concurrent.CompletableFuture;
import java.util.function.BiFunction;
import net.minecraft.data.*;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

/** Writes assets/ns/models/path.json for each builder made by getBuilder. */
public abstract class ModelProvider<T extends ModelBuilder<T>> implements DataProvider {
    protected final PackOutput.PathProvider pathProvider;
    protected final String modid, folder;
    protected final BiFunction<ResourceLocation, ExistingFileHelper, T> factory;
    protected final Map<ResourceLocation, T> generatedModels = new LinkedHashMap<>();
    public final ExistingFileHelper existingFileHelper;

    protected ModelProvider(PackOutput output, String modid, String folder, BiFunction<ResourceLocation, ExistingFileHelper, T> factory, ExistingFileHelper existingFileHelper) {
        this.pathProvider = output.createPathProvider(PackOutput.Target.RESOURCE_PACK, "models");
        this.modid = modid; this.folder = folder; this.factory = factory; this.existingFileHelper = existingFileHelper;
    }

    protected abstract void registerModels();

    public T getBuilder(String path) {
        ResourceLocation loc = path.contains(":") ? ResourceLocation.parse(path) : modLoc(path);
        ResourceLocation out = loc.getPath().contains("/") ? loc : loc.withPrefix(folder + "/");
        // Unlike NeoForge, this stub does not record the generated model with the
        // ExistingFileHelper through trackGenerated. It has no such need, because the helper here
        // reports every file as present.
        return generatedModels.computeIfAbsent(out, l -> factory.apply(l, existingFileHelper));
    }
    public T withExistingParent(String name, ResourceLocation parent) { return getBuilder(name).parent(getExistingFile(parent)); }
    /** A builder written inline by whoever holds it, never on its own. */
    public T nested() { return factory.apply(null, existingFileHelper); }
    public ResourceLocation modLoc(String name) { return ResourceLocation.fromNamespaceAndPath(modid, name); }
    public ResourceLocation mcLoc(String name) { return ResourceLocation.withDefaultNamespace(name); }
    public ModelFile.ExistingModelFile getExistingFile(ResourceLocation path) { return new ModelFile.ExistingModelFile(path, existingFileHelper); }

    @Override public CompletableFuture<?> run(CachedOutput cache) {
        generatedModels.clear();
        registerModels();
        List<CompletableFuture<?>> all = new ArrayList<>();
        generatedModels.forEach((id, model) -> all.add(DataProvider.saveStable(cache, model.toJson(), pathProvider.json(id))));
        return CompletableFuture.allOf(all.toArray(CompletableFuture[]::new));
    }

    @Override public String getName() { return "Models: " + modid + " " + folder; }
}
