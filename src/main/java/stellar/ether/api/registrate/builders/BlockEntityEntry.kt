package stellar.ether.api.registrate.builders

import net.minecraft.core.BlockPos
import net.minecraft.resources.ResourceKey
import net.minecraft.world.level.block.entity.BlockEntity
import net.minecraft.world.level.block.entity.BlockEntityType
import net.minecraft.world.level.block.state.BlockState
import stellar.ether.api.registrate.AbstractRegistrate
import stellar.ether.api.registrate.LazyEntry

/**
 * An entry representing a [BlockEntity].
 *
 * @param owner the registrate associated with this [BlockEntityType]
 * @param key the registry key of this [BlockEntityType]
 */
class BlockEntityEntry<T : BlockEntity>(
    owner: AbstractRegistrate<*>,
    key: ResourceKey<BlockEntityType<*>>,
) : LazyEntry<BlockEntityType<*>, BlockEntityType<T>>(owner, key) {
    /**
     * Create a new [BlockEntity] from this [BlockEntityType].
     *
     * @param pos the position of this entity
     * @param state the blockstate of this entity
     * @return a new [BlockEntity]
     */
    fun create(pos: BlockPos, state: BlockState): T = get().create(pos, state)!!
}
