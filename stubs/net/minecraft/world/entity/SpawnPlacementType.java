// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.world.entity;

import net.minecraft.core.*;
import net.minecraft.world.level.*;

public interface SpawnPlacementType {
    boolean isSpawnPositionOk(LevelReader level, BlockPos pos, EntityType<?> type);
}
