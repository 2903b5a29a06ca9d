/*
 * Holds a reference to an entity by its UUID. The UUID is saved to and loaded from NBT under ref.
 * The resolved entity is cached and looked up again once it is removed or belongs to another
 * level.
 */
package stellar.ether.api

import java.util.UUID
import net.minecraft.core.HolderLookup
import net.minecraft.nbt.CompoundTag
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.entity.Entity
import net.minecraft.world.level.Level
import net.neoforged.neoforge.common.util.INBTSerializable

class EntityRef<T : Entity>(private val entityClass: Class<T>? = null) : INBTSerializable<CompoundTag> {

	var id: UUID? = null
		private set

	private var cache: T? = null

	fun get(level: Level): T? {
		val cached = this.cache
		// The cache is reused only while the entity is still live and sits in the same level that
		// is asked for.
		if (cached != null && !cached.isRemoved && cached.level() == level) return cached

		val id = this.id ?: return null
		// Server levels look the entity up directly by UUID, and other levels use the level's
		// entity getter.
		val entity = if (level is ServerLevel) level.getEntity(id) else level.entities.get(id)
		if (entity == null || entity.isRemoved || (entityClass != null && entityClass.isInstance(entity).not()))
			return null.also { this.cache = null }

		@Suppress("UNCHECKED_CAST")
		return (entity as T)
			.also { this.cache = it }
	}

	/**
	 * This reflects only the cache. After loading from NBT it stays false, even though id is set,
	 * until get resolves the entity.
	 */
	val isPresent get() = this.cache != null

	fun set(
		entity: T?,
	) {
		if (entity != null) {
			this.id = entity.uuid
			this.cache = entity
		} else {
			this.clear()
		}
	}

	fun clear() {
		this.id = null
		this.cache = null
	}

	fun invalidateCache() {
		this.cache = null
	}

	override fun serializeNBT(provider: HolderLookup.Provider): CompoundTag = CompoundTag().apply {
		id?.let { putUUID("ref", it) }
	}

	override fun deserializeNBT(provider: HolderLookup.Provider, tag: CompoundTag) {
		this.id = if (tag.hasUUID("ref")) tag.getUUID("ref") else null
		this.invalidateCache()
	}

}
