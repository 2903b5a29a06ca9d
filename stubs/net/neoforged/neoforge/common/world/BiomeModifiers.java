// Stand-in for NeoForge (not served here): only what this mod calls.
package net.neoforged.neoforge.common.world;

import com.google.gson.*;
import java.util.List;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.biome.*;

public final class BiomeModifiers {
    public record AddSpawnsBiomeModifier(HolderSet<Biome> biomes, List<MobSpawnSettings.SpawnerData> spawners) implements BiomeModifier {
        /**
         * The stub writes the add-spawns JSON by hand, while NeoForge serialises biome modifiers
         * through their codec.
         */
        @Override public JsonObject toJson() {
            JsonObject o = new JsonObject();
            o.addProperty("type", "neoforge:add_spawns");
            if (biomes instanceof HolderSet.Named<Biome> n) o.addProperty("biomes", "#" + n.key().location());
            else {
                JsonArray a = new JsonArray();
                for (Holder<Biome> h : biomes.contents()) a.add(h.unwrapKey().orElseThrow().location().toString());
                o.add("biomes", a);
            }
            JsonArray s = new JsonArray();
            for (MobSpawnSettings.SpawnerData d : spawners) {
                JsonObject e = new JsonObject();
                e.addProperty("type", BuiltInRegistries.ENTITY_TYPE.getKey(d.type).toString());
                e.addProperty("weight", d.weight);
                e.addProperty("minCount", d.minCount);
                e.addProperty("maxCount", d.maxCount);
                s.add(e);
            }
            o.add("spawners", s);
            return o;
        }
    }
}
