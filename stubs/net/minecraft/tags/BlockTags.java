// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public final class BlockTags {
    public static final TagKey<Block> INSIDE_STEP_SOUND_BLOCKS = TagKey.create(Registries.BLOCK, ResourceLocation.withDefaultNamespace("inside_step_sound_blocks"));
}
