/*
 * Registers the piranha trap block entity type, allowed only on the piranha trap block.
 */
package stellar.aquatic.index

import stellar.aquatic.Aquatic
import stellar.aquatic.content.block.entity.PiranhaTrapBlockEntity
import stellar.ether.api.Loadable
import stellar.ether.api.registrate.builders.BlockEntityBuilders.blockEntity
import stellar.ether.api.registrate.builders.BlockEntityEntry

object AquaticBlockEntities : Loadable {
    val piranhaTrapBlockEntity: BlockEntityEntry<PiranhaTrapBlockEntity>

    /**
     * Reading AquaticBlocks.piranhaTrap here runs AquaticBlocks' initializers first if they have
     * not run yet.
     */
    init {
        piranhaTrapBlockEntity = Aquatic.registrate.blockEntity("piranha_trap", ::PiranhaTrapBlockEntity) {
            validBlock(AquaticBlocks.piranhaTrap)
        }
    }
}
