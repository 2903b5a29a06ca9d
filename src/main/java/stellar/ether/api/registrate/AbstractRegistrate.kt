/*
 * Collects the registrations for one mod id and wires them to a NeoForge mod event bus. Builders
 * call accept, which records an Entry keyed by registry type and location, and lookups scan that
 * list. Event listeners added before register(bus) are queued in awaitingListeners and attached
 * once the bus is given. The datagen listener is attached only during a data run.
 */
package stellar.ether.api.registrate

import net.minecraft.core.Registry
import net.minecraft.resources.ResourceKey
import net.minecraft.resources.ResourceLocation
import net.neoforged.bus.api.Event
import net.neoforged.bus.api.IEventBus
import net.neoforged.neoforge.data.event.GatherDataEvent
import net.neoforged.neoforge.data.loading.DatagenModLoader
import net.neoforged.neoforge.registries.DeferredHolder
import net.neoforged.neoforge.registries.RegisterEvent
import stellar.ether.api.registrate.datagen.DataContainer
import stellar.ether.api.registrate.datagen.DataCtx
import stellar.ether.api.registrate.datagen.ProviderType
import stellar.ether.api.registrate.datagen.RegistrateProvider

abstract class AbstractRegistrate<S : AbstractRegistrate<S>>(
    val modId: String
) {
    val awaitingListeners: MutableMap<Class<out Event>, MutableList<(Event) -> Unit>> = LinkedHashMap()
    var modBus: IEventBus? = null
        private set
    val registrations: MutableList<Entry<*, *>> = ArrayList()

    fun <E : Event> registerEventListener(type: Class<E>, listener: (E) -> Unit) {
        // Once a bus is set, listeners attach straight to it; before that, they are queued per
        // event class and attached in register.
        val bus = modBus
        if (bus != null) {
            bus.addListener(type) { listener(it) }
        } else {
            @Suppress("UNCHECKED_CAST")
            awaitingListeners.getOrPut(type) { ArrayList() }.add(listener as (Event) -> Unit)
        }
    }

    fun <R, T : R> getBy(key: ResourceKey<out Registry<R>>, location: ResourceLocation): LazyEntry<R, T>? {
        val searchKey = Key(key, location)
        // This is a linear scan that returns the first Key match, so with duplicate names the
        // earliest accepted entry wins; it returns null if nothing matches.
        for (entry in registrations) {
            if (entry.key == searchKey) {
                @Suppress("UNCHECKED_CAST")
                return entry.entry as? LazyEntry<R, T>
            }
        }
        return null
    }

    @Suppress("UNCHECKED_CAST")
    fun <R> getAll(type: ResourceKey<out Registry<R>>): List<LazyEntry<R, out R>> {
        return registrations
            .filter { it.key.type == type }
            .map { it.entry as LazyEntry<R, out R> }
    }

    fun register(bus: IEventBus) {
        this.modBus = bus
        bus.addListener(this::onRegisterEvent)

        awaitingListeners.forEach { (eventType, listeners) ->
            listeners.forEach { listener ->
                @Suppress("UNCHECKED_CAST")
                bus.addListener(eventType as Class<Event>) { listener(it) }
            }
        }
        // The queue is cleared so that a later register call does not attach the same listeners a
        // second time.
        awaitingListeners.clear()

        if (DatagenModLoader.isRunningDataGen()) {
            bus.addListener(this::onGatherDataEvent)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun onRegisterEvent(event: RegisterEvent) {
        // RegisterEvent fires once per registry, so this filter registers each entry only during
        // its own registry's event.
        registrations.stream()
            .filter { it.key.type == event.registryKey }
            .forEach { entry ->
                event.register(entry.key.type as ResourceKey<Registry<Any>>) { helper ->
                    (entry as Entry<Any, Any>).register(helper)
                }
            }
    }

    private fun onGatherDataEvent(event: GatherDataEvent) {
        datagen.onData(event)
    }

    /**
     * The container is created on first use, so it exists only once a data generator is added or
     * data gathering runs.
     */
    val datagen: DataContainer by lazy { DataContainer(this) }

    fun <T : RegistrateProvider, F, G : F> addDataGenerator(
        builder: Builder<F, G, *, *>,
        type: ProviderType<T>,
        consumer: (T, DataCtx<F, G>) -> Unit
    ) {
        datagen.addProvider(builder, type, consumer)
    }

    fun <R, T : R> accept(
        builder: Builder<R, T, *, *>,
        name: String,
        type: ResourceKey<out Registry<R>>,
        factory: () -> T,
        entryFactory: (DeferredHolder<R, T>) -> LazyEntry<R, T> = { LazyEntry(this@AbstractRegistrate, it.key!!) },
    ): LazyEntry<R, T> {
        // For example, modId "ether" and name "ore" give ether:ore; Builder.location builds the
        // same value, so getBy can find this entry.
        val location = ResourceLocation.fromNamespaceAndPath(modId, name)

        val entry = Entry(location, type, factory, entryFactory, builder)
        registrations.add(entry)

        return entry.entry
    }

    /**
     * The configuring action runs before register, so anything it sets on the builder is in place
     * when the entry is recorded.
     */
    fun <R, T : R, P, B : Builder<R, T, P, *>> action(builder: B, action: (B) -> Unit): LazyEntry<R, T> {
        action(builder)
        return builder.register()
    }
}
