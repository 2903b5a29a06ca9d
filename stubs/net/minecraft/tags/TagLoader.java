// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.tags;

import com.google.gson.*;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import net.minecraft.resources.ResourceLocation;

/** Reads tags from data/<ns>/tags/<registry>/<path>.json on the classpath, following #tag references. */
public final class TagLoader {
    private static final Map<String, Set<ResourceLocation>> CACHE = new HashMap<>();

    public static boolean contains(TagKey<?> tag, ResourceLocation id) { return load(tag.registry().location().getPath(), tag.location()).contains(id); }

    private static Set<ResourceLocation> load(String registry, ResourceLocation tag) {
        String file = "data/" + tag.getNamespace() + "/tags/" + registry + "/" + tag.getPath() + ".json";
        Set<ResourceLocation> cached = CACHE.get(file);
        if (cached != null) return cached;
        Set<ResourceLocation> ids = new HashSet<>();
        CACHE.put(file, ids);
        try (InputStream in = TagLoader.class.getClassLoader().getResourceAsStream(file)) {
            // A missing tag file yields an empty set, where Minecraft reports a missing required
            // reference as an error.
            if (in == null) return ids;
            for (JsonElement e : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("values")) {
                // The required flag of the object form is not read.
                String v = e.isJsonObject() ? e.getAsJsonObject().get("id").getAsString() : e.getAsString();
                if (v.startsWith("#")) ids.addAll(load(registry, ResourceLocation.parse(v.substring(1))));
                else ids.add(ResourceLocation.parse(v));
            }
        } catch (java.io.IOException ex) {
            throw new IllegalStateException("Cannot read " + file, ex);
        }
        return ids;
    }
}
