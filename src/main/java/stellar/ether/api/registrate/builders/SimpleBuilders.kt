/*
 * Registers simple registry objects on a registrate: sound events, objects from any factory, and
 * creative mode tabs. Overloads without a parent use the registrate itself. Sound events and
 * generic objects go through action(...) with a SimpleBuilder, while tabs build one directly and
 * call register().
 */
package stellar.ether.api.registrate.builders

import net.minecraft.core.Registry
import net.minecraft.core.registries.Registries
import net.minecraft.resources.ResourceKey
import net.minecraft.resources.ResourceLocation
import net.minecraft.sounds.SoundEvent
import net.minecraft.world.item.CreativeModeTab
import net.minecraft.world.item.Item
import stellar.ether.api.registrate.AbstractRegistrate
import stellar.ether.api.registrate.LazyEntry

object SimpleBuilders {
    /**
     * The sound id takes modId as its namespace and the entry name as its path, so modId "mymod"
     * and name "hum" give mymod:hum.
     */
    fun <S : AbstractRegistrate<S>> AbstractRegistrate<S>.soundEvent(name: String, factory: (ResourceLocation) -> SoundEvent = SoundEvent::createVariableRangeEvent) =
            simple(name, { factory(ResourceLocation.fromNamespaceAndPath(modId, name)) }, Registries.SOUND_EVENT) {}

    fun <T, S : AbstractRegistrate<S>> AbstractRegistrate<S>.simple(
            name: String,
            factory: () -> T,
            type: ResourceKey<out Registry<T>>,
            action: SimpleBuilder<T, AbstractRegistrate<S>>.() -> Unit
    ): LazyEntry<T, T> = simple(name, factory, type, this, action)

    fun <T, P> AbstractRegistrate<*>.simple(
            name: String,
            factory: () -> T,
            type: ResourceKey<out Registry<T>>,
            parent: P,
            action: SimpleBuilder<T, P>.() -> Unit
    ): LazyEntry<T, T> = action(SimpleBuilder(this, parent, name, type, factory), action)


    fun AbstractRegistrate<*>.creativeModeTab(
            name: String,
            builder: CreativeModeTab.Builder.() -> Unit = {},
            action: CreativeModeTab.() -> Unit = {}
    ) = creativeModeTab(
            name,
            this,
            builder,
            action
    )

    fun <P> AbstractRegistrate<*>.creativeModeTab(
            name: String,
            parent: P,
            builder: CreativeModeTab.Builder.() -> Unit = {},
            action: CreativeModeTab.() -> Unit = {}
    ) = SimpleBuilder(this, parent, name, Registries.CREATIVE_MODE_TAB) {
        val tab = CreativeModeTab.builder()
        // The icon is the first item registered by this registrate
        tab.icon {
            (registrations.first { it.key.type == Registries.ITEM }.entry as LazyEntry<Item, Item>).get().defaultInstance
        }
        // The caller's block runs after the icon is set, so it can replace that icon before
        // build().
        builder(tab)
        val realTab = tab.build()
        // action gets the finished tab, and that same instance is what the factory returns.
        action(realTab)
        return@SimpleBuilder realTab
    }.register()
}
