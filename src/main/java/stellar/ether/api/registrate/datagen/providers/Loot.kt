package stellar.ether.api.registrate.datagen.providers

import java.util.concurrent.CompletableFuture

import net.minecraft.core.HolderLookup
import net.minecraft.data.CachedOutput
import net.minecraft.data.loot.EntityLootSubProvider
import net.minecraft.data.loot.LootTableProvider
import net.minecraft.world.entity.EntityType
import net.minecraft.world.level.storage.loot.LootTable
import net.neoforged.fml.LogicalSide

import stellar.ether.api.registrate.datagen.Context
import stellar.ether.api.registrate.datagen.RegistrateProvider

/**
 * Loot tables. Generators queue actions per [LootType]; each type's sub-provider runs its actions
 * when the tables are generated.
 */
class Loot(override val ctx: Context<Loot>) : LootTableProvider(ctx.output, emptyList(), ctx.provider), RegistrateProvider {

    class LootType<T : RegistrateLootTables>(val factory: (HolderLookup.Provider, (T) -> Unit) -> T) {
        companion object {
            val ENTITY = LootType<EntityLoot>(::EntityLoot)
        }
    }

    /** Entity tables, written as <namespace>:entities/<name>. */
    class EntityLoot(registries: HolderLookup.Provider, private val actions: (EntityLoot) -> Unit) : EntityLootSubProvider(registries), RegistrateLootTables {
        override fun generate() = actions(this)

        // Public, so the action lambdas can add tables.
        public override fun add(type: EntityType<*>, builder: LootTable.Builder) = super.add(type, builder)
    }

    private val actions = linkedMapOf<LootType<*>, MutableList<(RegistrateLootTables) -> Unit>>()

    @Suppress("UNCHECKED_CAST")
    fun <T : RegistrateLootTables> addLootAction(type: LootType<T>, action: T.() -> Unit) {
        actions.getOrPut(type) { mutableListOf() }.add { action(it as T) }
    }

    @Suppress("UNCHECKED_CAST")
    override fun getTables(): List<LootTableProvider.SubProviderEntry> = actions.map { (type, list) ->
        LootTableProvider.SubProviderEntry { lookup -> (type as LootType<RegistrateLootTables>).factory(lookup) { tables -> list.forEach { it(tables) } } }
    }

    override fun run(output: CachedOutput): CompletableFuture<*> {
        // Actions are queued anew on every run, so a second run does not add them twice.
        actions.clear()
        ctx.genData(this)
        return super.run(output)
    }

    override fun side() = LogicalSide.SERVER
}
