// Stand-in for NeoForge (not served here): only what this mod calls.
package net.neoforged.neoforge.client.model.generators;

import com.google.gson.*;
import java.util.*;
import java.util.function.BiFunction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

/** A model file being built: parent, textures, display transforms, custom loader. */
public class ModelBuilder<T extends ModelBuilder<T>> extends ModelFile {
    protected ModelFile parent;
    protected final Map<String, String> textures = new LinkedHashMap<>();
    protected final TransformsBuilder transforms = new TransformsBuilder();
    protected final ExistingFileHelper existingFileHelper;
    protected CustomLoaderBuilder<T> customLoader;

    protected ModelBuilder(ResourceLocation outputLocation, ExistingFileHelper existingFileHelper) { super(outputLocation); this.existingFileHelper = existingFileHelper; }

    @SuppressWarnings("unchecked")
    private T self() { return (T) this; }

    public T parent(ModelFile parent) { this.parent = parent; return self(); }
    /**
     * The texture is stored without asking existingFileHelper whether it exists. NeoForge's
     * ModelBuilder rejects a texture that the helper does not know.
     */
    public T texture(String key, ResourceLocation texture) { textures.put(key, texture.toString()); return self(); }
    public TransformsBuilder transforms() { return transforms; }
    public <L extends CustomLoaderBuilder<T>> L customLoader(BiFunction<T, ExistingFileHelper, L> factory) {
        L loader = factory.apply(self(), existingFileHelper);
        customLoader = loader;
        return loader;
    }

    public JsonObject toJson() {
        JsonObject o = new JsonObject();
        if (parent != null) o.addProperty("parent", parent.getLocation().toString());
        if (!textures.isEmpty()) { JsonObject t = new JsonObject(); textures.forEach(t::addProperty); o.add("textures", t); }
        JsonObject display = new JsonObject();
        transforms.transforms.forEach((ctx, vec) -> { if (!vec.values.isEmpty()) display.add(ctx.getSerializedName(), vec.toJson()); });
        if (display.size() > 0) o.add("display", display);
        return customLoader == null ? o : customLoader.toJson(o);
    }

    public class TransformsBuilder {
        private final Map<ItemDisplayContext, TransformVecBuilder> transforms = new LinkedHashMap<>();

        public TransformVecBuilder transform(ItemDisplayContext type) { return transforms.computeIfAbsent(type, t -> new TransformVecBuilder()); }
        public T end() { return self(); }

        /** One perspective's transform; only the parts set are written. */
        public class TransformVecBuilder {
            private final Map<String, float[]> values = new LinkedHashMap<>();
            public TransformVecBuilder rotation(float x, float y, float z) { values.put("rotation", new float[]{x, y, z}); return this; }
            public TransformVecBuilder translation(float x, float y, float z) { values.put("translation", new float[]{x, y, z}); return this; }
            public TransformVecBuilder scale(float x, float y, float z) { values.put("scale", new float[]{x, y, z}); return this; }
            public TransformsBuilder end() { return TransformsBuilder.this; }
            JsonObject toJson() {
                JsonObject o = new JsonObject();
                values.forEach((k, v) -> { JsonArray a = new JsonArray(); for (float f : v) a.add(f); o.add(k, a); });
                return o;
            }
        }
    }
}
