package stellar.ether.api.registrate.builders

import net.minecraft.core.registries.Registries
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.state.BlockBehaviour
import net.neoforged.neoforge.registries.DeferredHolder
import stellar.ether.api.registrate.AbstractRegistrate

/**
 * A [BuilderWithSettings] for a [Block], starting from empty block properties.
 *
 * @param factory the factory creating the block from its properties
 */
class BlockBuilder<T : Block, P>(
    owner: AbstractRegistrate<*>,
    parent: P,
    name: String,
    factory: (BlockBehaviour.Properties) -> T,
) : BuilderWithSettings<BlockBehaviour.Properties, Block, T, P, BlockBuilder<T, P>>(
    owner, parent, name, Registries.BLOCK,
    { BlockBehaviour.Properties.of() }, factory
) {
    override fun createEntryWrapper(holder: DeferredHolder<Block, T>): BlockEntry<T> =
        BlockEntry(owner, holder.key!!)
}
