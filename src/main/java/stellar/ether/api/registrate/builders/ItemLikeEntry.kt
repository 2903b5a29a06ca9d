/*
 * Makes a lazily resolved registry entry usable wherever an ItemLike is expected. Every helper
 * goes through asItem(), which calls get() on each use, so the entry is resolved per call rather
 * than at construction.
 */
package stellar.ether.api.registrate.builders

import net.minecraft.resources.ResourceKey
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.ItemLike
import stellar.ether.api.registrate.AbstractRegistrate
import stellar.ether.api.registrate.LazyEntry

open class ItemLikeEntry<R : ItemLike, T : R>(owner: AbstractRegistrate<*>, key: ResourceKey<R>) : LazyEntry<R, T>(owner, key), ItemLike {
    fun create() = ItemStack(asItem())
    fun create(amount: Int) = ItemStack(asItem(), amount)
    fun isSame(other: Item) = asItem() == other
    /**
     * Compares the item only, so stack count and other stack data do not matter.
     */
    fun isSame(other: ItemStack) = asItem() == other.item
    override fun asItem(): Item = get().asItem()
}
