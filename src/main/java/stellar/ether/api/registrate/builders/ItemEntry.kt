/*
 * Ties a lazy item-like entry to the Item registry, keyed by an item ResourceKey.
 */
package stellar.ether.api.registrate.builders

import net.minecraft.resources.ResourceKey
import net.minecraft.world.item.Item
import stellar.ether.api.registrate.AbstractRegistrate

class ItemEntry<T : Item>(owner: AbstractRegistrate<*>, key: ResourceKey<Item>) : ItemLikeEntry<Item, T>(owner, key)
