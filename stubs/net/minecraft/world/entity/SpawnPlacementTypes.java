// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.world.entity;

import net.minecraft.tags.*;

public interface SpawnPlacementTypes {
    SpawnPlacementType IN_WATER = (level, pos, type) -> level.getBlockState(pos).getFluidState().is(FluidTags.WATER);
}
