/*
 * Opens item builders on a registrate in three forms: parent defaulting to the registrate, an
 * explicit parent, or the registrate passed first; the other two forms delegate to the
 * explicit-parent one.
 */
package stellar.ether.api.registrate.builders

import net.minecraft.world.item.Item
import stellar.ether.api.registrate.AbstractRegistrate

object ItemBuilders {
    fun <T : Item, S : AbstractRegistrate<S>> AbstractRegistrate<S>.item(
            name: String,
            factory: (Item.Properties) -> T,
            action: ItemBuilder<T, AbstractRegistrate<S>>.() -> Unit
    ) = item(name, factory, this, action)

    /**
     * Passes the new ItemBuilder and the lambda to action(...), then casts the result to
     * ItemEntry<T> without a generic check.
     */
    fun <T : Item, P> AbstractRegistrate<*>.item(
            name: String,
            factory: (Item.Properties) -> T,
            parent: P,
            action: ItemBuilder<T, P>.() -> Unit
    ): ItemEntry<T> = action(ItemBuilder(this, parent, name, factory), action) as ItemEntry<T>

    /**
     * The same, called with the registrate as the first argument.
     */
    @JvmName("itemOf")
    fun <T : Item> item(
            owner: AbstractRegistrate<*>,
            name: String,
            factory: (Item.Properties) -> T,
            action: ItemBuilder<T, AbstractRegistrate<*>>.() -> Unit
    ): ItemEntry<T> = owner.item(name, factory, owner, action)
}
