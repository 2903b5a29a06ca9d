// Stand-in for DataFixerUpper (not served here): only what this mod calls.
package com.mojang.serialization;

import com.google.gson.*;
import java.util.function.Function;

/** Turns values into JSON and back; decode throws on input it cannot read. */
public interface Codec<A> {
    JsonElement encode(A value);
    A decode(JsonElement json);

    Codec<Integer> INT = new Codec<>() {
        @Override public JsonElement encode(Integer value) { return new JsonPrimitive(value); }
        @Override public Integer decode(JsonElement json) {
            if (json.isJsonPrimitive() && json.getAsJsonPrimitive().isNumber()) return json.getAsInt();
            throw new IllegalArgumentException("Not a number: " + json);
        }
    };

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        Codec<A> self = this;
        return new Codec<>() {
            @Override public JsonElement encode(S value) { return self.encode(from.apply(value)); }
            @Override public S decode(JsonElement json) { return to.apply(self.decode(json)); }
        };
    }

    /** Encodes with the first; decodes with the first, else with the alternative. */
    static <T> Codec<T> withAlternative(Codec<T> primary, Codec<? extends T> alternative) {
        return new Codec<>() {
            @Override public JsonElement encode(T value) { return primary.encode(value); }
            @Override public T decode(JsonElement json) {
                try { return primary.decode(json); } catch (RuntimeException e) { return alternative.decode(json); }
            }
        };
    }
}
