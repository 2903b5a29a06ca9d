// Stand-in for NeoForge (not served here): only what this mod calls.
package net.neoforged.neoforge.common.world;

import com.google.gson.JsonObject;

public interface BiomeModifier {
    /** The datapack JSON form (stands in for the codec). */
    JsonObject toJson();
}
