// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.world.level.storage.loot;

import com.google.gson.*;
import java.util.*;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.providers.number.*;

public class LootPool {
    public static Builder lootPool() { return new Builder(); }

    public static class Builder {
        private NumberProvider rolls = ConstantValue.exactly(1f);
        private final List<LootItem.Builder> entries = new ArrayList<>();
        public Builder setRolls(NumberProvider rolls) { this.rolls = rolls; return this; }
        public Builder add(LootItem.Builder entry) { entries.add(entry); return this; }
        /**
         * Minecraft's builder has no toJson; pools are written through its codec.
         */
        public JsonObject toJson() {
            JsonObject o = new JsonObject();
            o.add("rolls", rolls.toJson());
            o.addProperty("bonus_rolls", 0f);
            JsonArray a = new JsonArray();
            for (LootItem.Builder e : entries) a.add(e.toJson());
            o.add("entries", a);
            return o;
        }
    }
}
