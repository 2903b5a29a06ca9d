/*
 * Extension functions on a registrate that start an entity builder. The first overload uses the
 * registrate itself as parent. Both pass the builder and the configuration block to the
 * registrate's action, and they cast its result to EntityEntry.
 */
package stellar.ether.api.registrate.builders

import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.MobCategory
import stellar.ether.api.registrate.AbstractRegistrate

@Suppress("unused")
object EntityBuilders {
    fun <T : Entity, S : AbstractRegistrate<S>> AbstractRegistrate<S>.entity(
        name: String,
        factory: EntityType.EntityFactory<T>,
        category: MobCategory,
        action: EntityBuilder<T, AbstractRegistrate<S>>.() -> Unit
    ): EntityEntry<T> =
        entity(name, factory, category, this, action)

    fun <T : Entity, P> AbstractRegistrate<*>.entity(
        name: String,
        factory: EntityType.EntityFactory<T>,
        category: MobCategory,
        parent: P,
        action: EntityBuilder<T, P>.() -> Unit
    ): EntityEntry<T> =
        action(EntityBuilder(this, parent, name, factory, category), action) as EntityEntry<T>
}
