// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.advancements;

import com.google.gson.JsonObject;

public record Criterion<T extends CriterionTriggerInstance>(CriterionTrigger<T> trigger, T triggerInstance) {
    public JsonObject serializeToJson() {
        JsonObject o = new JsonObject();
        o.addProperty("trigger", trigger.getId().toString());
        JsonObject c = triggerInstance.serializeToJson();
        if (c.size() > 0) o.add("conditions", c);
        return o;
    }
}
