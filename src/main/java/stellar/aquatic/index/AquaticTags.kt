/*
 * Holds one item tag key, built through loc from swordfish_consumables, and keeps Loadable's
 * default load.
 */
package stellar.aquatic.index

import net.minecraft.core.registries.Registries
import net.minecraft.tags.TagKey
import stellar.aquatic.loc
import stellar.ether.api.Loadable

@Suppress("unused")
object AquaticTags : Loadable {

	val swordfish_consumable = TagKey.create(Registries.ITEM, loc("swordfish_consumables"))

}
