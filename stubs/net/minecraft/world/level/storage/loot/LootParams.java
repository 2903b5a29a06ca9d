// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.world.level.storage.loot;

import java.util.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;

/** The level and the values loot is rolled with; blocks read them from the builder. */
public class LootParams {
    public static class Builder {
        private final ServerLevel level;
        private final Map<LootContextParam<?>, Object> params = new HashMap<>();
        public Builder(ServerLevel level) { this.level = level; }
        public ServerLevel getLevel() { return level; }
        public <T> Builder withParameter(LootContextParam<T> p, T value) { params.put(p, value); return this; }
        public <T> Builder withOptionalParameter(LootContextParam<T> p, T value) { if (value == null) params.remove(p); else params.put(p, value); return this; }
        @SuppressWarnings("unchecked")
        public <T> T getOptionalParameter(LootContextParam<T> p) { return (T) params.get(p); }
    }
}
