/*
 * Drives the two mods without a running game. load hands a fresh event bus to the Kotlin loading
 * context, initialises the mod objects and subscribers, then posts registry, attribute, spawn,
 * payload, renderer, client-setup and creative-tab events on that bus in a fixed order, keeping
 * the two tab events in modTab and spawnEggTab. main calls load, prints what those events left in
 * the registries and global tables, and on a data run calls generateData, which posts
 * GatherDataEvent and then runs the generator its listeners filled.
 */
package stellar.example

import java.nio.file.Path
import java.util.concurrent.CompletableFuture
import net.minecraft.core.MappedRegistry
import net.minecraft.core.RegistryAccess
import net.minecraft.core.registries.BuiltInRegistries
import net.minecraft.data.DataGenerator
import net.minecraft.client.renderer.entity.EntityRenderers
import net.minecraft.world.entity.SpawnPlacements
import net.minecraft.world.entity.ai.attributes.DefaultAttributes
import net.minecraft.world.item.CreativeModeTabs
import net.neoforged.api.distmarker.Dist
import net.neoforged.bus.api.BusBuilder
import net.neoforged.bus.api.IEventBus
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent
import net.neoforged.fml.loading.FMLEnvironment
import net.neoforged.neoforge.client.event.EntityRenderersEvent
import net.neoforged.neoforge.common.NeoForge
import net.neoforged.neoforge.common.data.ExistingFileHelper
import net.neoforged.neoforge.data.event.GatherDataEvent
import net.neoforged.neoforge.data.loading.DatagenModLoader
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent
import net.neoforged.neoforge.network.registration.PayloadRegistrar
import net.neoforged.neoforge.registries.NeoForgeRegistries
import net.neoforged.neoforge.registries.RegisterEvent
import stellar.aquatic.Aquatic
import stellar.aquatic.client.handler.SwordfishBoostHandler
import stellar.aquatic.index.AquaticNetwork
import stellar.ether.Common
import thedarkcolour.kotlinforforge.neoforge.KotlinModLoadingContext

/**
 * Plays the loader's part for the two mods, and no more: hands over the mod bus, initialises the
 * @Mod objects on a client, registers the @EventBusSubscriber objects and posts the loader's events.
 * `data <folder>` makes it a data run that writes the generated data into that folder.
 */
object Example {
    /**
     * Every event in load and generateData is posted on this bus; it becomes the loading context's
     * bus before the mods are initialised, so listeners they add to the context's bus land here.
     */
    val modBus: IEventBus = BusBuilder.builder().build()

    // The registries the mods fill, in the order the loader posts RegisterEvent for them.
    val registries: List<MappedRegistry<*>> = listOf(
        BuiltInRegistries.BLOCK, BuiltInRegistries.ENTITY_TYPE, BuiltInRegistries.ITEM,
        BuiltInRegistries.BLOCK_ENTITY_TYPE, BuiltInRegistries.CREATIVE_MODE_TAB, NeoForgeRegistries.ATTACHMENT_TYPES,
    )

    /**
     * Set by the last two steps of load; the check at the top of load uses modTab to tell whether
     * loading has already run.
     */
    lateinit var modTab: BuildCreativeModeTabContentsEvent
    lateinit var spawnEggTab: BuildCreativeModeTabContentsEvent

    /**
     * Loads the mods once per process; a data run must be asked for on the first call.
     */
    fun load(dataRun: Boolean = false) {
        // A second call returns here whatever dataRun it passes, so the data-run flag is fixed by
        // the first call.
        if (::modTab.isInitialized) return
        DatagenModLoader.runningDataGen = dataRun
        // Forced to client so that whenDist(Dist.CLIENT, ...) blocks run.
        FMLEnvironment.dist = Dist.CLIENT
        KotlinModLoadingContext.get().kEventBus = modBus
        // Merely referring to the two objects makes Kotlin run their initialisers, after the bus
        // is in place; the list itself is discarded.
        listOf(Common, Aquatic)
        modBus.register(AquaticNetwork)
        NeoForge.EVENT_BUS.register(SwordfishBoostHandler)

        // One RegisterEvent per registry, in the list's order, so blocks are registered before
        // entity types and items.
        registries.forEach { modBus.post(RegisterEvent(it.key(), it)) }
        modBus.post(EntityAttributeCreationEvent())
        modBus.post(RegisterSpawnPlacementsEvent())
        modBus.post(RegisterPayloadHandlersEvent())
        modBus.post(EntityRenderersEvent.RegisterLayerDefinitions())
        modBus.post(EntityRenderersEvent.RegisterRenderers())
        modBus.post(FMLClientSetupEvent())
        // post returns the event it was given, so the entries the tab listeners added can be read
        // from it later.
        modTab = modBus.post(BuildCreativeModeTabContentsEvent(Aquatic.tab.key))
        spawnEggTab = modBus.post(BuildCreativeModeTabContentsEvent(CreativeModeTabs.SPAWN_EGGS))
    }

    /**
     * Posts GatherDataEvent with an output to folder and runs the providers it was given.
     */
    fun generateData(folder: Path) {
        val generator = DataGenerator(folder)
        modBus.post(GatherDataEvent(generator, ExistingFileHelper(), CompletableFuture.completedFuture(RegistryAccess.BUILTIN), true, true))
        // Runs only after the post, since the providers are whatever listeners added to the
        // generator during it.
        generator.run()
    }

    @JvmStatic
    fun main(args: Array<String>) {
        // Any other first argument, or none, gives a plain load that only prints; "data" also
        // needs the output folder as the second argument.
        val dataRun = args.firstOrNull() == "data"
        load(dataRun)
        for (registry in registries)
            // Prints, per registry, only the ids in the ether_aquatic namespace, comma-separated.
            println("${registry.key().location()}: ${registry.keySet().filter { it.namespace == "ether_aquatic" }.joinToString()}")
        println("tab \"${Aquatic.tab.get().displayName.string}\": ${modTab.entries.joinToString { "${BuiltInRegistries.ITEM.getKey(it.item)}" }}")
        println("spawn eggs: ${spawnEggTab.entries.joinToString { "${BuiltInRegistries.ITEM.getKey(it.item)}" }}")
        DefaultAttributes.SUPPLIERS.forEach { (type, attributes) -> println("attributes ${BuiltInRegistries.ENTITY_TYPE.getKey(type)}: $attributes") }
        SpawnPlacements.DATA_BY_TYPE.forEach { (type, data) -> println("spawn placement ${BuiltInRegistries.ENTITY_TYPE.getKey(type)}: ${data.heightmap()}") }
        println("payloads: ${PayloadRegistrar.PAYLOADS.keys.joinToString()}")
        println("layers: ${EntityRenderersEvent.RegisterLayerDefinitions.LAYERS.keys.joinToString()}")
        println("renderers: ${EntityRenderers.PROVIDERS.keys.joinToString { "${BuiltInRegistries.ENTITY_TYPE.getKey(it)}" }}")
        if (dataRun) {
            generateData(Path.of(args[1]))
            println("data written to ${args[1]}")
        }
    }
}
