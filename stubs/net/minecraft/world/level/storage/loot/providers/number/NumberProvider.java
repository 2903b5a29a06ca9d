// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.world.level.storage.loot.providers.number;

import com.google.gson.JsonElement;

public interface NumberProvider {
    JsonElement toJson();
}
