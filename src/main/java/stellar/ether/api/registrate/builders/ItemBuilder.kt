/*
 * Builds and registers an item from the factory applied to fresh Item.Properties, and records one
 * action per creative tab. A single listener, added at construction, runs the stored action whose
 * key matches the tab of each contents event. Because actions are keyed by tab, calling tab again
 * for the same key replaces the earlier action. The default action adds the registered item to the
 * tab.
 */
package stellar.ether.api.registrate.builders

import net.minecraft.core.registries.Registries
import net.minecraft.resources.ResourceKey
import net.minecraft.world.item.CreativeModeTab
import net.minecraft.world.item.Item
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent
import net.neoforged.neoforge.registries.DeferredHolder
import stellar.ether.api.registrate.AbstractRegistrate
import stellar.ether.api.registrate.LazyEntry
import stellar.ether.api.registrate.datagen.DataCtx

class ItemBuilder<T : Item, P>(
    owner: AbstractRegistrate<*>,
    parent: P,
    name: String,
    factory: (Item.Properties) -> T
) : BuilderWithSettings<Item.Properties, Item, T, P, ItemBuilder<T, P>>(
    owner, parent, name, Registries.ITEM,
    { Item.Properties() }, factory
) {
    private val tabs =
        mutableMapOf<ResourceKey<CreativeModeTab>, (BuildCreativeModeTabContentsEvent, DataCtx<Item, T>) -> Unit>()

    init {
        addEventListener(BuildCreativeModeTabContentsEvent::class.java) {
            tabs.entries.forEach {
                // Each event names one tab, so only actions stored under that key run.
                if (tabKey == it.key) {
                    it.value(this, DataCtx.from(this@ItemBuilder))
                }
            }
        }
    }

    fun tab(
        key: ResourceKey<CreativeModeTab>,
        action: BuildCreativeModeTabContentsEvent.(DataCtx<Item, T>) -> Unit
    ) { tabs[key] = action }

    fun tab(key: ResourceKey<CreativeModeTab>) =
        tab(key) { accept(entry!!.get()) }

    // Uses the lazy entry's registry key. The !! throws if it has none.
    fun tab(key: LazyEntry<CreativeModeTab, CreativeModeTab>) =
        tab(key.key!!)

    override fun createEntryWrapper(holder: DeferredHolder<Item, T>): ItemEntry<T> =
        ItemEntry(owner, holder.key!!)
}
