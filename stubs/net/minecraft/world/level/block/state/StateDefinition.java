// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

/** The properties a block's states have. */
public class StateDefinition<O, S> {
    public final O owner;
    public final List<Property<?>> properties;
    private StateDefinition(O owner, List<Property<?>> properties) { this.owner = owner; this.properties = properties; }

    /** The state with every property at its first value. */
    @SuppressWarnings("unchecked")
    public S any() {
        Map<Property<?>, Object> values = new LinkedHashMap<>();
        for (Property<?> p : properties) values.put(p, p.values.get(0));
        return (S) new BlockState((Block) owner, values);
    }

    public static class Builder<O, S> {
        private final O owner;
        private final List<Property<?>> properties = new java.util.ArrayList<>();
        public Builder(O owner) { this.owner = owner; }
        public Builder<O, S> add(Property<?>... props) {
            for (Property<?> p : props) {
                // Minecraft also rejects invalid names and properties with fewer than two values;
                // only duplicate names are checked here.
                if (properties.stream().anyMatch(q -> q.name.equals(p.name))) throw new IllegalArgumentException("Duplicate property " + p);
                properties.add(p);
            }
            return this;
        }
        public StateDefinition<O, S> create() { return new StateDefinition<>(owner, List.copyOf(properties)); }
    }
}
