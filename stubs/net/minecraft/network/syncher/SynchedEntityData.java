// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.network.syncher;

import java.util.*;

/** An entity's synced values by id; ids are numbered per class, after those of its superclasses. */
public class SynchedEntityData {
    private static final Map<Class<?>, Integer> LAST_ID = new HashMap<>();
    private final Map<Integer, Object> values;

    private SynchedEntityData(Map<Integer, Object> values) { this.values = values; }

    /**
     * Ids here have no upper bound; Minecraft throws once an id passes 254.
     */
    public static synchronized <T> EntityDataAccessor<T> defineId(Class<?> owner, EntityDataSerializer<T> serializer) {
        int id = 0;
        for (Class<?> c = owner.getSuperclass(); c != null; c = c.getSuperclass())
            if (LAST_ID.containsKey(c)) { id = LAST_ID.get(c) + 1; break; }
        if (LAST_ID.containsKey(owner)) id = LAST_ID.get(owner) + 1;
        LAST_ID.put(owner, id);
        return new EntityDataAccessor<>(id, serializer);
    }
    @SuppressWarnings("unchecked")
    public <T> T get(EntityDataAccessor<T> key) {
        if (!values.containsKey(key.id())) throw new IllegalArgumentException("Undefined data id " + key.id());
        return (T) values.get(key.id());
    }
    public <T> void set(EntityDataAccessor<T> key, T value) {
        if (!values.containsKey(key.id())) throw new IllegalArgumentException("Undefined data id " + key.id());
        // Stores the value without notifying the entity; Minecraft calls onSyncedDataUpdated when
        // a value changes.
        values.put(key.id(), value);
    }

    public static class Builder {
        private final Map<Integer, Object> values = new HashMap<>();
        public Builder(Object entity) {}
        public <T> Builder define(EntityDataAccessor<T> key, T value) {
            if (values.putIfAbsent(key.id(), value) != null) throw new IllegalArgumentException("Duplicate data id " + key.id());
            return this;
        }
        public SynchedEntityData build() { return new SynchedEntityData(values); }
    }
}
