// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.world.item.crafting;

import com.google.gson.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

/** Items listed, or a tag; items resolve when written. */
public final class Ingredient {
    /**
     * Unlike Minecraft's Ingredient, this has no test for whether a stack matches and can only be
     * written out as JSON.
     */
    private final ItemLike[] items;
    private final TagKey<Item> tag;
    private Ingredient(ItemLike[] items, TagKey<Item> tag) { this.items = items; this.tag = tag; }

    public static Ingredient of(ItemLike... items) { return new Ingredient(items, null); }
    public static Ingredient of(TagKey<Item> tag) { return new Ingredient(new ItemLike[0], tag); }

    public JsonElement toJson() {
        if (tag != null) { JsonObject o = new JsonObject(); o.addProperty("tag", tag.location().toString()); return o; }
        JsonArray a = new JsonArray();
        for (ItemLike i : items) { JsonObject o = new JsonObject(); o.addProperty("item", BuiltInRegistries.ITEM.getKey(i.asItem()).toString()); a.add(o); }
        return a.size() == 1 ? a.get(0) : a;
    }
}
