/*
 * Adds an optional validation step to the loot table sub-provider contract.
 */
package stellar.ether.api.registrate.datagen.providers

import net.minecraft.core.WritableRegistry
import net.minecraft.data.loot.LootTableSubProvider
import net.minecraft.world.level.storage.loot.LootTable
import net.minecraft.world.level.storage.loot.ValidationContext

interface RegistrateLootTables : LootTableSubProvider {

	/**
	 * The default does nothing, so implementers override it only when they need to check tables in
	 * the registry.
	 */
	fun validate(
			writableRegistry: WritableRegistry<LootTable?>,
			validationContext: ValidationContext,
	) { }
}
