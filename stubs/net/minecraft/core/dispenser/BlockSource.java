// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.core.dispenser;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.state.BlockState;

/** The dispenser that is firing. */
public record BlockSource(ServerLevel level, BlockPos pos, BlockState state) {}
