/*
 * Entry object for the ether_aquatic mod. On construction it builds one AquaticRegistrate and a
 * creative tab titled "Bleached Fins" through it, then runs each index's load before registering
 * the registrate on the mod event bus.
 */
package stellar.aquatic

import net.minecraft.network.chat.Component
import net.minecraft.world.item.CreativeModeTab
import net.neoforged.fml.common.Mod
import stellar.aquatic.index.AquaticAttachments
import stellar.aquatic.index.AquaticBlockEntities
import stellar.aquatic.index.AquaticBlocks
import stellar.aquatic.index.AquaticEntities
import stellar.aquatic.index.AquaticItems
import stellar.aquatic.index.AquaticSounds
import stellar.aquatic.index.AquaticTags
import stellar.ether.api.registrate.LazyEntry
import stellar.ether.api.registrate.builders.SimpleBuilders
import thedarkcolour.kotlinforforge.neoforge.KotlinModLoadingContext

@Mod("ether_aquatic")
object Aquatic {
	val registrate = AquaticRegistrate()

	/**
	 * As a property initializer this runs before the init block, so the tab is added to the
	 * registrate before register is called.
	 */
	val tab: LazyEntry<CreativeModeTab, CreativeModeTab> = with(SimpleBuilders) {
		registrate.creativeModeTab("tab", { title(Component.literal("Bleached Fins")) })
	}

	init {
		AquaticBlockEntities.load()
		AquaticTags.load()
		AquaticBlocks.load()
		AquaticAttachments.load()
		AquaticEntities.load()
		AquaticItems.load()
		AquaticSounds.load()
		registrate.register(KotlinModLoadingContext.get().kEventBus)
	}
}
