// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.world.level.storage.loot.entries;

import com.google.gson.*;
import java.util.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;

public class LootItem {
    public static Builder lootTableItem(ItemLike item) { return new Builder(item); }

    public static class Builder {
        private final ItemLike item;
        private final List<LootItemFunction> functions = new ArrayList<>();
        Builder(ItemLike item) { this.item = item; }
        public Builder apply(LootItemFunction.Builder function) { functions.add(function.build()); return this; }
        /**
         * Minecraft's builder has no toJson; this writes type, item name and functions only, never
         * weight or conditions.
         */
        public JsonObject toJson() {
            JsonObject o = new JsonObject();
            o.addProperty("type", "minecraft:item");
            o.addProperty("name", BuiltInRegistries.ITEM.getKey(item.asItem()).toString());
            if (!functions.isEmpty()) {
                JsonArray a = new JsonArray();
                for (LootItemFunction f : functions) a.add(f.toJson());
                o.add("functions", a);
            }
            return o;
        }
    }
}
