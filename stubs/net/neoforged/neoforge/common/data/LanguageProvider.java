// Stand-in for NeoForge (not served here): only what this mod calls.
package net.neoforged.neoforge.common.data;

import com.google.gson.JsonObject;
import java.util.*;
import java.util.concurrent.CompletableFuture;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Block;

/** Writes assets/modid/lang/locale.json, keys sorted. */
public abstract class LanguageProvider implements DataProvider {
    private final Map<String, String> data = new TreeMap<>();
    private final PackOutput output;
    private final String modid, locale;

    public LanguageProvider(PackOutput output, String modid, String locale) { this.output = output; this.modid = modid; this.locale = locale; }

    protected abstract void addTranslations();

    @Override public CompletableFuture<?> run(CachedOutput cache) {
        data.clear();
        addTranslations();
        if (data.isEmpty()) return CompletableFuture.completedFuture(null);
        JsonObject json = new JsonObject();
        data.forEach(json::addProperty);
        return DataProvider.saveStable(cache, json, output.createPathProvider(PackOutput.Target.RESOURCE_PACK, "lang").json(ResourceLocation.fromNamespaceAndPath(modid, locale)));
    }

    @Override public String getName() { return "Languages: " + locale; }

    private static String key(String kind, ResourceLocation id) { return kind + "." + id.getNamespace() + "." + id.getPath().replace('/', '.'); }

    /**
     * This stub builds the key from the registry name, so an item, block or entity type that
     * overrides its description id still gets the default key. NeoForge's LanguageProvider uses
     * getDescriptionId instead.
     */
    public void add(Item item, String name) {
        if (item instanceof BlockItem b) add(b.getBlock(), name);
        else add(key("item", BuiltInRegistries.ITEM.getKey(item)), name);
    }
    public void add(Block block, String name) { add(key("block", BuiltInRegistries.BLOCK.getKey(block)), name); }
    public void add(EntityType<?> type, String name) { add(key("entity", BuiltInRegistries.ENTITY_TYPE.getKey(type)), name); }
    public void add(String key, String value) { if (data.put(key, value) != null) throw new IllegalStateException("Duplicate translation key " + key); }
}
