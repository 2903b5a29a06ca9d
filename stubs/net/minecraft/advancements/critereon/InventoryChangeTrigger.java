// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.advancements.critereon;

import com.google.gson.*;
import java.util.*;
import net.minecraft.advancements.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;

public class InventoryChangeTrigger implements CriterionTrigger<InventoryChangeTrigger.TriggerInstance> {
    @Override public ResourceLocation getId() { return ResourceLocation.withDefaultNamespace("inventory_changed"); }

    /** player is a context predicate the mod only ever leaves empty. */
    public record TriggerInstance(Optional<Object> player, Slots slots, List<ItemPredicate> items) implements CriterionTriggerInstance {
        public static Criterion<TriggerInstance> hasItems(ItemLike... items) {
            // All the items go into one predicate here. Minecraft's hasItems builds one predicate
            // per item, so the JSON differs when more than one item is given.
            return CriteriaTriggers.INVENTORY_CHANGED.createCriterion(new TriggerInstance(Optional.empty(), Slots.ANY, List.of(new ItemPredicate(List.of(items), null))));
        }

        /**
         * Only items are written. Minecraft also writes the player predicate when present and
         * slots when not ANY; this stub ignores both.
         */
        @Override public JsonObject serializeToJson() {
            JsonObject o = new JsonObject();
            JsonArray a = new JsonArray();
            for (ItemPredicate p : items) a.add(p.serializeToJson());
            o.add("items", a);
            return o;
        }

        public record Slots() {
            public static final Slots ANY = new Slots();
        }
    }
}
