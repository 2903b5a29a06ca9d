// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.core.component;

public final class DataComponentType<T> {
    private final String name;
    public DataComponentType(String name) { this.name = name; }
    @Override public String toString() { return "minecraft:" + name; }
}
