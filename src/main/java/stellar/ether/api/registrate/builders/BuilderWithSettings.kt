package stellar.ether.api.registrate.builders

import net.minecraft.core.Registry
import net.minecraft.resources.ResourceKey
import stellar.ether.api.registrate.AbstractBuilder
import stellar.ether.api.registrate.AbstractRegistrate

/**
 * An [AbstractBuilder] that is backed by [E], an object
 * containing settings for this builder.
 *
 * @param owner the registrate that this builder will create entries to
 * @param parent the containing class of this builder.
 * @param name the registry name of this entry
 * @param type the [ResourceKey] for the base registry type of this builder
 * @param initialProperties a supplier for the initial properties of this builder
 * @param propertiesToEntry a function for creating an entry from the properties object
 */
abstract class BuilderWithSettings<E, R, T : R, P, S : AbstractBuilder<R, T, P, S>>(
    owner: AbstractRegistrate<*>,
    parent: P,
    name: String,
    type: ResourceKey<out Registry<R>>,
    initialProperties: () -> E,
    val propertiesToEntry: (E) -> T,
) : AbstractBuilder<R, T, P, S>(owner, parent, name, type) {
    /**
     * The initial properties for this entry
     */
    var initialProperties: () -> E = initialProperties

    /**
     * This entry's properties, transformed by
     * the most recently set builder action
     */
    private var properties: (E) -> E = { it }

    /**
     * Set the initial properties object for this builder.
     *
     * @param initial a supplier of the initial properties
     */
    fun initialProperties(initial: () -> E) {
        initialProperties = initial
    }

    /**
     * Edit this builder's properties object. Replaces any
     * previously set action.
     *
     * @param action the action to apply
     */
    fun properties(action: E.() -> Unit) {
        // Each call replaces the previous action rather than chaining it. The action mutates the
        // properties object, and that same object is passed on.
        properties = { action(it); it }
    }

    /**
     * A fresh properties object is taken from initialProperties on every call, then the last
     * action is applied before conversion.
     */
    override fun createEntry(): T = propertiesToEntry(properties(initialProperties()))
}
