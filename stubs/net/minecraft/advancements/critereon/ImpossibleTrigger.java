// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.advancements.critereon;

import com.google.gson.JsonObject;
import net.minecraft.advancements.*;
import net.minecraft.resources.ResourceLocation;

/**
 * Trigger with id minecraft:impossible; its instances carry no conditions.
 */
public class ImpossibleTrigger implements CriterionTrigger<ImpossibleTrigger.TriggerInstance> {
    @Override public ResourceLocation getId() { return ResourceLocation.withDefaultNamespace("impossible"); }

    public record TriggerInstance() implements CriterionTriggerInstance {
        @Override public JsonObject serializeToJson() { return new JsonObject(); }
    }
}
