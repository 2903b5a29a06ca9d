// Stand-in for NeoForge (not served here): only what this mod calls.
package net.neoforged.neoforge.client.model.generators.loaders;

import com.google.gson.JsonObject;
import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.neoforged.neoforge.client.model.generators.*;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

/** A base model plus other models for chosen perspectives, written inline. */
public class SeparateTransformsModelBuilder<T extends ModelBuilder<T>> extends CustomLoaderBuilder<T> {
    private T base;
    private final Map<String, T> childModels = new LinkedHashMap<>();

    protected SeparateTransformsModelBuilder(T parent, ExistingFileHelper existingFileHelper) {
        super(ResourceLocation.fromNamespaceAndPath("neoforge", "separate_transforms"), parent, existingFileHelper);
    }

    public static <T extends ModelBuilder<T>> SeparateTransformsModelBuilder<T> begin(T parent, ExistingFileHelper existingFileHelper) { return new SeparateTransformsModelBuilder<>(parent, existingFileHelper); }

    /**
     * Accepts null here, which fails only later in toJson; NeoForge rejects a null model builder
     * as soon as it is passed.
     */
    public SeparateTransformsModelBuilder<T> base(T modelBuilder) { base = modelBuilder; return this; }
    public SeparateTransformsModelBuilder<T> perspective(ItemDisplayContext perspective, T modelBuilder) { childModels.put(perspective.getSerializedName(), modelBuilder); return this; }

    @Override public JsonObject toJson(JsonObject json) {
        super.toJson(json);
        if (base == null) throw new IllegalStateException("Separate transforms model needs a base");
        json.add("base", base.toJson());
        JsonObject p = new JsonObject();
        childModels.forEach((k, m) -> p.add(k, m.toJson()));
        json.add("perspectives", p);
        return json;
    }
}
