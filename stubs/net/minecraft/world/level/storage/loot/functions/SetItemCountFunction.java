// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonObject;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

/**
 * Neither loot conditions nor an add flag are modelled here, so the JSON carries only the count.
 * In Minecraft, setCount can also take an add flag, and the function can carry conditions.
 */
public record SetItemCountFunction(NumberProvider value) implements LootItemFunction {
    public static LootItemFunction.Builder setCount(NumberProvider value) { return () -> new SetItemCountFunction(value); }

    @Override public JsonObject toJson() {
        JsonObject o = new JsonObject();
        o.addProperty("function", "minecraft:set_count");
        o.add("count", value.toJson());
        return o;
    }
}
