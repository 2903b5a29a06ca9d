// Stand-in for NeoForge (not served here): only what this mod calls.
package net.neoforged.neoforge.event.entity;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.levelgen.*;
import net.neoforged.bus.api.*;

/** Mod-bus event: sets spawn placements, combining a new rule with an existing one by the operation. */
public class RegisterSpawnPlacementsEvent extends Event {
    @SuppressWarnings("unchecked")
    public <T extends Entity> void register(EntityType<T> type, SpawnPlacementType placementType, Heightmap.Types heightmap, SpawnPlacements.SpawnPredicate<T> predicate, Operation operation) {
        SpawnPlacements.Data old = SpawnPlacements.DATA_BY_TYPE.get(type);
        if (old == null || operation == Operation.REPLACE) { SpawnPlacements.register(type, placementType, heightmap, predicate); return; }
        SpawnPlacements.SpawnPredicate<T> o = (SpawnPlacements.SpawnPredicate<T>) old.predicate();
        SpawnPlacements.register(type, old.placement(), old.heightmap(), operation == Operation.AND
            ? (t, l, s, p, r) -> o.test(t, l, s, p, r) && predicate.test(t, l, s, p, r)
            : (t, l, s, p, r) -> o.test(t, l, s, p, r) || predicate.test(t, l, s, p, r));
    }

    public enum Operation { OR, AND, REPLACE }
}
