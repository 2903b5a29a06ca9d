// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonObject;

public interface LootItemFunction {
    JsonObject toJson();

    interface Builder { LootItemFunction build(); }
}
