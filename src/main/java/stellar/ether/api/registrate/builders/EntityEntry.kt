/*
 * Lazy handle to a registered entity type, looked up by key. create makes a new instance in the
 * given level and throws NullPointerException if the type's create returns null.
 */
package stellar.ether.api.registrate.builders

import net.minecraft.resources.ResourceKey
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.EntityType
import net.minecraft.world.level.Level
import stellar.ether.api.registrate.AbstractRegistrate
import stellar.ether.api.registrate.LazyEntry

class EntityEntry<T : Entity>(owner: AbstractRegistrate<*>, key: ResourceKey<EntityType<*>>) :
    LazyEntry<EntityType<*>, EntityType<T>>(owner, key) {

    fun create(level: Level): T {
        return get().create(level)!!
    }
}
