// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;
import net.minecraft.core.*;

public class AttributeSupplier {
    private final Map<Holder<Attribute>, Double> values;
    private AttributeSupplier(Map<Holder<Attribute>, Double> values) { this.values = values; }

    /**
     * A missing attribute gives its default here, while Minecraft throws an
     * IllegalArgumentException.
     */
    public double getValue(Holder<Attribute> a) { return values.getOrDefault(a, a.value().getDefaultValue()); }
    @Override public String toString() {
        StringJoiner j = new StringJoiner(", ", "{", "}");
        values.forEach((a, v) -> j.add(a.unwrapKey().map(k -> k.location().toString()).orElse("?") + "=" + v));
        return j.toString();
    }

    public static class Builder {
        private final Map<Holder<Attribute>, Double> values = new LinkedHashMap<>();
        public Builder add(Holder<Attribute> a) { return add(a, a.value().getDefaultValue()); }
        public Builder add(Holder<Attribute> a, double value) { values.put(a, value); return this; }
        public AttributeSupplier build() { return new AttributeSupplier(new LinkedHashMap<>(values)); }
    }
}
