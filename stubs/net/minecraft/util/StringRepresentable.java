// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.util;

import com.google.gson.*;
import com.mojang.serialization.Codec;
import java.util.function.Supplier;

public interface StringRepresentable {
    String getSerializedName();

    /** Writes an enum value as its serialized name and reads it back by name. */
    static <E extends Enum<E> & StringRepresentable> Codec<E> fromValues(Supplier<E[]> values) {
        return new Codec<>() {
            @Override public JsonElement encode(E value) { return new JsonPrimitive(value.getSerializedName()); }
            @Override public E decode(JsonElement json) {
                if (json.isJsonPrimitive() && json.getAsJsonPrimitive().isString())
                    for (E e : values.get()) if (e.getSerializedName().equals(json.getAsString())) return e;
                throw new IllegalArgumentException("Unknown element name: " + json);
            }
        };
    }
}
