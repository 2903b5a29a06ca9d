package stellar.ether.api.registrate.builders

import net.minecraft.resources.ResourceKey
import net.minecraft.world.level.block.Block
import stellar.ether.api.registrate.AbstractRegistrate

/**
 * An [ItemLikeEntry] representing a [Block].
 *
 * @param owner the registrate that created this registry entry
 * @param key the location of this entry
 */
class BlockEntry<T : Block>(owner: AbstractRegistrate<*>, key: ResourceKey<Block>) :
    ItemLikeEntry<Block, T>(owner, key)
