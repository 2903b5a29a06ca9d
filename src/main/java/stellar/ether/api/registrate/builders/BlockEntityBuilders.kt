package stellar.ether.api.registrate.builders

import net.minecraft.world.level.block.entity.BlockEntity
import net.minecraft.world.level.block.entity.BlockEntityType
import stellar.ether.api.registrate.AbstractRegistrate

/**
 * @see BlockEntityBuilder
 */
object BlockEntityBuilders {
    /**
     * Register a new [BlockEntity] with a given name, default factory method and builder action.
     *
     * @param name the name of the [BlockEntity] being registered
     * @param factory the default factory method of the new [BlockEntityType]
     * @param action the builder action
     * @return a new [BlockEntityEntry] instance, referencing the new [BlockEntityType]
     */
    fun <T : BlockEntity, S : AbstractRegistrate<S>> AbstractRegistrate<S>.blockEntity(
        name: String,
        factory: BlockEntityType.BlockEntitySupplier<T>,
        action: BlockEntityBuilder<T, AbstractRegistrate<S>>.() -> Unit,
    ): BlockEntityEntry<T> = blockEntity(name, factory, this, action)

    /**
     * Register a new [BlockEntity] with a given name, default factory method and builder action.
     *
     * @param name the name of the [BlockEntity] being registered
     * @param factory the default factory method of the new [BlockEntityType]
     * @param parent the parent object of this builder
     * @param action the builder action
     * @return a new [BlockEntityEntry] instance, referencing the new [BlockEntityType]
     */
    fun <T : BlockEntity, P> AbstractRegistrate<*>.blockEntity(
        name: String,
        factory: BlockEntityType.BlockEntitySupplier<T>,
        parent: P,
        action: BlockEntityBuilder<T, P>.() -> Unit,
    ): BlockEntityEntry<T> =
        this.action(BlockEntityBuilder(this, parent, name, factory), action) as BlockEntityEntry<T>
}
