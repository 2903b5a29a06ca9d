// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.util.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.levelgen.*;

public final class SpawnPlacements {
    public static final Map<EntityType<?>, Data> DATA_BY_TYPE = new HashMap<>();

    public static <T extends Entity> void register(EntityType<T> type, SpawnPlacementType placement, Heightmap.Types heightmap, SpawnPredicate<T> predicate) {
        // Registering a type twice replaces its data here, while Minecraft throws an
        // IllegalStateException on a duplicate registration.
        DATA_BY_TYPE.put(type, new Data(placement, heightmap, predicate));
    }
    public static boolean isSpawnPositionOk(EntityType<?> type, LevelReader level, BlockPos pos) {
        Data d = DATA_BY_TYPE.get(type);
        return d == null || d.placement().isSpawnPositionOk(level, pos, type);
    }
    @SuppressWarnings("unchecked")
    public static <T extends Entity> boolean checkSpawnRules(EntityType<T> type, ServerLevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        Data d = DATA_BY_TYPE.get(type);
        return d == null || ((SpawnPredicate<T>) d.predicate()).test(type, level, spawnType, pos, random);
    }

    public record Data(SpawnPlacementType placement, Heightmap.Types heightmap, SpawnPredicate<?> predicate) {}

    @FunctionalInterface
    public interface SpawnPredicate<T extends Entity> {
        boolean test(EntityType<T> type, ServerLevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random);
    }
}
