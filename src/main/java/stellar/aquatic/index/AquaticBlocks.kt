/*
 * Registers two blocks with their data-generation hooks and block properties: non-colliding
 * sturgeon caviar that takes random ticks, and the piranha trap.
 */
package stellar.aquatic.index

import net.minecraft.core.registries.BuiltInRegistries
import net.minecraft.tags.BlockTags
import net.minecraft.world.level.block.SoundType
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.material.MapColor
import net.minecraft.world.level.material.PushReaction
import stellar.aquatic.Aquatic
import stellar.aquatic.content.block.PiranhaTrapBlock
import stellar.aquatic.content.block.SturgeonCaviarBlock
import stellar.ether.api.Loadable
import stellar.ether.api.registrate.builders.BlockBuilders.block
import stellar.ether.api.registrate.builders.BlockEntry
import stellar.ether.api.registrate.datagen.Providers

object AquaticBlocks : Loadable {
    val sturgeonCaviar: BlockEntry<SturgeonCaviarBlock> = Aquatic.registrate.block("sturgeon_caviar", ::SturgeonCaviarBlock) {
        // Tags the caviar as an inside-step-sound block, so its own sound plays while an entity
        // stands inside it, which matters because it has no collision box.
        addData(Providers.BLOCK_TAGS) { ctx ->
            add(BlockTags.INSIDE_STEP_SOUND_BLOCKS).add(BuiltInRegistries.BLOCK.getResourceKey(ctx()).get())
        }
        properties {
            mapColor(MapColor.GLOW_LICHEN)
            replaceable()
            noCollission()
            strength(0.2F)
            sound(SoundType.GLOW_LICHEN)
            // Pistons break the block instead of pushing it.
            pushReaction(PushReaction.DESTROY)
            // Without this flag SturgeonCaviarBlock would receive no random ticks.
            randomTicks()
            ignitedByLava()
            sound(SoundType.SLIME_BLOCK)
        }
    }

    val piranhaTrap: BlockEntry<PiranhaTrapBlock> = Aquatic.registrate.block("piranha_trap", ::PiranhaTrapBlock) {
        addData(Providers.LANG) { ctx ->
            add(ctx(), "Piranha Trap")
        }
        properties {
            mapColor(MapColor.GLOW_LICHEN)
            noCollission()
            strength(10.2F)
            sound(SoundType.MUD)
            // Each placed trap is drawn shifted by a horizontal offset derived from its position.
            offsetType(BlockBehaviour.OffsetType.XZ)
            pushReaction(PushReaction.DESTROY)
        }
    }
}
