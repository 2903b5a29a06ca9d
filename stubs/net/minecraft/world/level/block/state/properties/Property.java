// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

/** A named block state property with its possible values; the first is the default. */
public abstract class Property<T> {
    public final String name;
    public final List<T> values;
    protected Property(String name, List<T> values) { this.name = name; this.values = values; }
    @Override public String toString() { return name; }
}
