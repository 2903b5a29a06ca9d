/*
 * Builder whose entry is whatever the supplied factory returns, with the built type and the
 * registered type both T.
 */
package stellar.ether.api.registrate.builders

import net.minecraft.core.Registry
import net.minecraft.resources.ResourceKey
import stellar.ether.api.registrate.AbstractBuilder
import stellar.ether.api.registrate.AbstractRegistrate

class SimpleBuilder<T, P>(
        owner: AbstractRegistrate<*>,
        parent: P,
        name: String,
        type: ResourceKey<out Registry<T>>,
        val factory: () -> T
) : AbstractBuilder<T, T, P, SimpleBuilder<T, P>>(owner, parent, name, type) {
    override fun createEntry() = factory()
}
