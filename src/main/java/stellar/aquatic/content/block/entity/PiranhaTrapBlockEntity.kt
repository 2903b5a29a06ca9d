/*
 * Block entity that stores a trap's bite counter and its owner. The owner is persisted only as a
 * UUID. The resolved entity is kept in memory and looked up again on the server when it is missing
 * or removed. Bite changes mark the block entity as changed so they get saved.
 */
package stellar.aquatic.content.block.entity

import java.util.UUID
import net.minecraft.core.BlockPos
import net.minecraft.core.HolderLookup
import net.minecraft.nbt.CompoundTag
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.entity.Entity
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.entity.BlockEntity
import net.minecraft.world.level.block.state.BlockState
import stellar.aquatic.index.AquaticBlockEntities

/**
 * ピラニアトラップのオーナー情報と噛みつき回数を保持するブロックエンティティ。
 */
class PiranhaTrapBlockEntity(
    pos: BlockPos,
    state: BlockState
) : BlockEntity(AquaticBlockEntities.piranhaTrapBlockEntity.get(), pos, state) {

    /**
     * Only this UUID is written to disk; cachedOwner is rebuilt from it.
     */
    private var ownerUUID: UUID? = null
    private var cachedOwner: Entity? = null
    /**
     * Every write through this setter, including those from addBite and loading, marks the block
     * entity changed.
     */
    var bite: Int = 0
        set(value) {
            field = value
            setChanged() // データが変更されたことを通知
        }

    /**
     * オーナーを設定します。
     */
    fun setOwner(owner: Entity?) {
        // A null owner is ignored, leaving any previous owner in place.
        if (owner != null) {
            this.ownerUUID = owner.uuid
            this.cachedOwner = owner
        }
    }

    /**
     * オーナーエンティティを取得します。
     * 見つからない場合は null を返します。
     */
    fun getOwner(level: Level): Entity? {

        // A live cached entity is returned without a lookup.
        cachedOwner?.takeIf { !it.isRemoved }?.let { return it }

        ownerUUID?.let { uuid ->
            if (level is ServerLevel) {
                // The lookup result is cached even when it is null, so an owner that could not be
                // found is looked up again on the next call.
                cachedOwner = level.getEntity(uuid)
                return cachedOwner
            }
        }
        // On the client, or with no stored UUID, there is nothing to resolve.
        return null
    }

    /**
     * 噛みつき回数を加算し、新しい値を返します。
     */
    fun addBite(amount: Int): Int {
        bite += amount
        return bite
    }

    /**
     * データの保存処理。
     */
    override fun saveAdditional(tag: CompoundTag, registries: HolderLookup.Provider) {
        super.saveAdditional(tag, registries)
        tag.putInt("Bite", bite)
        // No Owner key is written while no owner has been set.
        ownerUUID?.let { tag.putUUID("Owner", it) }
    }

    /**
     * データの読み込み処理。
     */
    override fun loadAdditional(tag: CompoundTag, registries: HolderLookup.Provider) {
        super.loadAdditional(tag, registries)
        if (tag.contains("Bite")) {
            // Absent keys leave the current values unchanged.
            bite = tag.getInt("Bite")
        }
        if (tag.hasUUID("Owner")) {
            ownerUUID = tag.getUUID("Owner")
            // Dropping the cache forces getOwner to resolve the newly loaded UUID.
            cachedOwner = null
        }
    }
}
