// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.advancements.critereon;

import com.google.gson.*;
import java.util.List;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

/** Matches items listed or in a tag. */
public record ItemPredicate(List<ItemLike> items, TagKey<Item> tag) {
    /**
     * Only the items or the tag are written. Minecraft's ItemPredicate also writes count and
     * component conditions when they are set.
     */
    public JsonObject serializeToJson() {
        JsonObject o = new JsonObject();
        if (tag != null) o.addProperty("items", "#" + tag.location());
        else {
            JsonArray a = new JsonArray();
            for (ItemLike i : items) a.add(BuiltInRegistries.ITEM.getKey(i.asItem()).toString());
            o.add("items", a);
        }
        return o;
    }

    public static class Builder {
        private TagKey<Item> tag;
        public static Builder item() { return new Builder(); }
        public Builder of(TagKey<Item> tag) { this.tag = tag; return this; }
        public ItemPredicate build() { return new ItemPredicate(List.of(), tag); }
    }
}
