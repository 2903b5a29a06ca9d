package stellar.ether.api.registrate.builders

import net.minecraft.client.renderer.blockentity.BlockEntityRenderer
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers
import net.minecraft.core.registries.Registries
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.entity.BlockEntity
import net.minecraft.world.level.block.entity.BlockEntityType
import net.neoforged.api.distmarker.Dist
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent
import net.neoforged.neoforge.registries.DeferredHolder
import stellar.ether.api.registrate.AbstractBuilder
import stellar.ether.api.registrate.AbstractRegistrate
import stellar.ether.api.registrate.whenDist

/**
 * An [AbstractBuilder] for a [BlockEntity].
 *
 * @param owner the registrate that this builder will create entries to
 * @param parent the parent object of this builder
 * @param name the registry name of this [BlockEntity]
 * @param factory the factory method for [BlockEntityType]s produced by this builder
 */
class BlockEntityBuilder<T : BlockEntity, P>(
    owner: AbstractRegistrate<*>,
    parent: P,
    name: String,
    val factory: BlockEntityType.BlockEntitySupplier<T>,
) : AbstractBuilder<BlockEntityType<*>, BlockEntityType<T>, P, BlockEntityBuilder<T, P>>(
    owner,
    parent,
    name,
    Registries.BLOCK_ENTITY_TYPE,
) {
    /**
     * Suppliers are invoked only in createEntry, so the blocks need not exist yet when queued.
     * Adding the same supplier instance twice keeps one copy.
     */
    private val validBlocks: MutableSet<() -> Block> = mutableSetOf()
    private var renderer: (() -> (BlockEntityRendererProvider.Context) -> BlockEntityRenderer<in T>)? = null

    /**
     * Queue valid block for this [BlockEntityType].
     *
     * @param block a supplier for the block
     */
    fun validBlock(block: () -> Block) {
        validBlocks += block
    }

    /**
     * Queue vararg valid blocks for this [BlockEntityType].
     *
     * @param blocks the blocks
     */
    @Suppress("SpreadOperator")
    fun validBlocks(vararg blocks: () -> Block) {
        validBlocks += blocks
    }

    /**
     * Create and register a renderer for this [BlockEntityType].
     * If this module is being run on a dedicated server, this call will be ignored.
     *
     * @param renderer a provider for the renderer
     */
    fun renderer(renderer: () -> (BlockEntityRendererProvider.Context) -> BlockEntityRenderer<in T>) {
        // The client-setup listener is added only on the first call. Later calls only swap the
        // stored supplier, so the last renderer set is the one used.
        if (this.renderer == null) {
            whenDist(Dist.CLIENT) {
                registerRenderer()
            }
        }
        this.renderer = renderer
    }

    @Suppress("UNCHECKED_CAST")
    private fun registerRenderer() {
        addEventListener(FMLClientSetupEvent::class.java) {
            // Reads the field when the event fires, not when the listener was added.
            renderer?.let { currentRenderer ->
                // The renderer factory is resolved lazily, each time a renderer is created
                BlockEntityRenderers.register(entry!!.get(), BlockEntityRendererProvider<T> { context ->
                    currentRenderer.invoke().invoke(context) as BlockEntityRenderer<T>
                })
            }
        }
    }

    override fun createEntry(): BlockEntityType<T> {
        // Each supplier is called once per entry creation, and duplicate blocks collapse in the
        // set.
        return BlockEntityType(factory, validBlocks.map { it.invoke() }.toSet(), null)
    }

    override fun createEntryWrapper(holder: DeferredHolder<BlockEntityType<*>, BlockEntityType<T>>): BlockEntityEntry<T> {
        // Assumes the holder always carries a key.
        return BlockEntityEntry(owner, holder.key!!)
    }
}
