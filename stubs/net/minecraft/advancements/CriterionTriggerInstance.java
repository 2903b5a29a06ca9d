// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.advancements;

import com.google.gson.JsonObject;

public interface CriterionTriggerInstance {
    JsonObject serializeToJson();
}
