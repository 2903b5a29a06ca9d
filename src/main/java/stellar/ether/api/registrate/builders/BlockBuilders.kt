package stellar.ether.api.registrate.builders

import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.state.BlockBehaviour
import stellar.ether.api.registrate.AbstractRegistrate

/**
 * @see BlockBuilder
 */
object BlockBuilders {
    /**
     * Register a new block with a given name and builder action.
     *
     * @param name the name of the block being registered
     * @param factory a factory for creating this block instance
     * @param action the builder action
     * @return a new BlockEntry instance, referencing the new block
     */
    fun <T : Block, S: AbstractRegistrate<S>> AbstractRegistrate<S>.block(
        name: String,
        factory: (BlockBehaviour.Properties) -> T,
        action: BlockBuilder<T, AbstractRegistrate<S>>.() -> Unit = {}
    ): BlockEntry<T> = block(name, factory, this, action)

    /**
     * Register a new block with a given name and builder action.
     *
     * @param name the name of the block being registered
     * @param factory a factory for creating this block instance
     * @param parent the parent object of this builder
     * @param action the builder action
     * @return a new BlockEntry instance, referencing the new block
     */
    fun <T : Block, P> AbstractRegistrate<*>.block(
        name: String,
        factory: (BlockBehaviour.Properties) -> T,
        parent: P,
        action: BlockBuilder<T, P>.() -> Unit = {}
    ): BlockEntry<T> = this.action(BlockBuilder(this, parent, name, factory), action) as BlockEntry<T>
}
