// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.nbt;

import java.util.*;

/** Named values; a missing or mistyped key reads as 0, false or "". */
public class CompoundTag {
    private final Map<String, Object> tags = new LinkedHashMap<>();

    public void putInt(String key, int v) { tags.put(key, v); }
    public void putFloat(String key, float v) { tags.put(key, v); }
    public void putBoolean(String key, boolean v) { tags.put(key, v); }
    public void putString(String key, String v) { tags.put(key, v); }
    public void putUUID(String key, UUID v) { tags.put(key, v); }
    public void put(String key, CompoundTag v) { tags.put(key, v); }
    public int getInt(String key) { return tags.get(key) instanceof Number n ? n.intValue() : 0; }
    public float getFloat(String key) { return tags.get(key) instanceof Number n ? n.floatValue() : 0f; }
    /**
     * Only a stored boolean reads true here; Minecraft reads any nonzero number as true.
     */
    public boolean getBoolean(String key) { return tags.get(key) instanceof Boolean b && b; }
    public String getString(String key) { return tags.get(key) instanceof String s ? s : ""; }
    public UUID getUUID(String key) { return (UUID) tags.get(key); }
    public boolean hasUUID(String key) { return tags.get(key) instanceof UUID; }
    public boolean contains(String key) { return tags.containsKey(key); }
    public void remove(String key) { tags.remove(key); }
    public boolean isEmpty() { return tags.isEmpty(); }
    public CompoundTag copy() {
        CompoundTag c = new CompoundTag();
        tags.forEach((k, v) -> c.tags.put(k, v instanceof CompoundTag t ? t.copy() : v));
        return c;
    }
    @Override public boolean equals(Object o) { return o instanceof CompoundTag c && c.tags.equals(tags); }
    @Override public int hashCode() { return tags.hashCode(); }
    /**
     * Gives Java map text such as {a=1}; Minecraft gives SNBT, such as {a:1}.
     */
    @Override public String toString() { return tags.toString(); }
}
