// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.world.level.storage.loot;

import com.google.gson.*;
import java.util.*;

public class LootTable {
    public static Builder lootTable() { return new Builder(); }

    public static class Builder {
        private final List<LootPool.Builder> pools = new ArrayList<>();
        public Builder withPool(LootPool.Builder pool) { pools.add(pool); return this; }
        /**
         * Minecraft's builder builds a LootTable instead and has no toJson.
         */
        public JsonObject toJson() {
            JsonArray a = new JsonArray();
            for (LootPool.Builder p : pools) a.add(p.toJson());
            JsonObject o = new JsonObject();
            o.add("pools", a);
            return o;
        }
    }
}
