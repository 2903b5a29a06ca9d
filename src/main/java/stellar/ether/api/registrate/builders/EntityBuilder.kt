/*
 * Builds and registers one entity type: an EntityType.Builder is made from the factory and
 * category, and it is finished by building it under the given name. Each optional setup call adds
 * a listener for one loader event: layer definitions, renderers, attribute creation or spawn
 * placements. Every such listener reads the registered type through entry, so those events must
 * fire after registration has filled it in. Layer, attributes and spawn placement may each be set
 * once, and a second call throws IllegalStateException. spawnEgg registers a separate item whose
 * factory also reads entry.
 */
package stellar.ether.api.registrate.builders

import net.minecraft.client.model.geom.ModelLayerLocation
import net.minecraft.client.model.geom.builders.LayerDefinition
import net.minecraft.client.renderer.entity.EntityRenderer
import net.minecraft.client.renderer.entity.EntityRendererProvider
import net.minecraft.core.registries.Registries
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.MobCategory
import net.minecraft.world.entity.Mob
import net.minecraft.world.entity.SpawnPlacementType
import net.minecraft.world.entity.SpawnPlacements
import net.minecraft.world.entity.ai.attributes.AttributeSupplier
import net.minecraft.world.item.CreativeModeTabs
import net.minecraft.world.item.SpawnEggItem
import net.minecraft.world.level.levelgen.Heightmap
import net.neoforged.api.distmarker.Dist
import net.neoforged.fml.loading.FMLEnvironment
import net.neoforged.neoforge.client.event.EntityRenderersEvent
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent
import net.neoforged.neoforge.registries.DeferredHolder
import stellar.ether.api.registrate.AbstractRegistrate
import stellar.ether.api.registrate.datagen.Providers
import stellar.ether.api.registrate.whenDist

class EntityBuilder<T : Entity, P>(
    owner: AbstractRegistrate<*>,
    parent: P,
    name: String,
    factory: EntityType.EntityFactory<T>,
    category: MobCategory
) :
    BuilderWithSettings<EntityType.Builder<T>, EntityType<*>, EntityType<T>, P, EntityBuilder<T, P>>(
        owner, parent, name, Registries.ENTITY_TYPE,
        { EntityType.Builder.of(factory, category) }, { builder -> builder.build(name) }) {

    // Holds the latest renderer supplier, which the listener reads only when the event fires, so a
    // later renderer call replaces an earlier one.
    private var renderer: (() -> ((EntityRendererProvider.Context) -> EntityRenderer<in T>))? = null
    // These three flags let spawnPlacement, attributes and layer run once each per builder.
    private var spawnConfigured = false
    private var attributes = false
    private var layer = false

    // Registers a spawn egg item named after the entity, for example "zombie" gives
    // "zombie_spawn_egg", with bg and hl passed to SpawnEggItem as its two colours.
    fun spawnEgg(
        bg: Int,
        hl: Int,
        additionalConfig: ItemBuilder<SpawnEggItem, out AbstractRegistrate<*>>.() -> Unit = {}
    ): ItemEntry<SpawnEggItem> {
        return ItemBuilders.item(
            owner,
            "${name}_spawn_egg",
            { SpawnEggItem(entry!!.get() as EntityType<out Mob>, bg, hl, it) }) {
            tab(CreativeModeTabs.SPAWN_EGGS)

            addData(Providers.ITEM_MODELS) { ctx ->
                withExistingParent(ctx.name, ResourceLocation.withDefaultNamespace("item/template_spawn_egg"))
            }

            // Runs after the defaults, so the caller's settings are applied last and can change
            // the tab or model.
            additionalConfig(this)
        }
    }

    fun layer(layerSupplier: () -> ModelLayerLocation, definitionSupplier: () -> LayerDefinition) {
        if (layer) throw IllegalStateException("Layer is registered already")
        layer = true
        addEventListener(EntityRenderersEvent.RegisterLayerDefinitions::class.java) {
            registerLayerDefinition(layerSupplier()) { definitionSupplier() }
        }
    }

    fun renderer(renderer: () -> ((EntityRendererProvider.Context) -> EntityRenderer<in T>)) {
        // The listener is added only on the first call on a client; later calls just swap the
        // supplier that this single listener picks up.
        if (this.renderer == null && FMLEnvironment.dist.isClient) whenDist(Dist.CLIENT) { registerRenderer() }
        this.renderer = renderer
    }

    private fun registerRenderer() {
        addEventListener(EntityRenderersEvent.RegisterRenderers::class.java) {
            renderer?.let { currentRenderer ->
                try {
                    val provider = currentRenderer()
                    // The supplier is called inside the event, and any exception is rethrown with
                    // the entity name attached.
                    registerEntityRenderer(entry!!.get()) { ctx -> provider(ctx) }
                } catch (exception: Exception) {
                    throw IllegalStateException("Failed to register renderer for Entity $name", exception)
                }
            }
        }
    }

    // act is not called here but only when the attribute event fires, so it may use things that
    // are not yet available at configuration time.
    fun attributes(act: () -> AttributeSupplier.Builder) {
        if (attributes) throw IllegalStateException("Attributes have already been registered")
        attributes = true
        addEventListener(EntityAttributeCreationEvent::class.java) {
            // The type is cast to a LivingEntity type because the attribute event's put takes one.
            put(entry!!.get() as EntityType<out LivingEntity>, act().build())
        }
    }

    fun spawnPlacement(
        type: SpawnPlacementType,
        heightmap: Heightmap.Types,
        predicate: SpawnPlacements.SpawnPredicate<T>,
        operation: RegisterSpawnPlacementsEvent.Operation
    ) {
        if (spawnConfigured) throw IllegalStateException("Cannot configure spawn placement more than once")
        spawnConfigured = true
        addEventListener(RegisterSpawnPlacementsEvent::class.java) {
            register(entry!!.get(), type, heightmap, predicate, operation)
        }
    }

    override fun createEntryWrapper(holder: DeferredHolder<EntityType<*>, EntityType<T>>): EntityEntry<T> {
        // The wrapper keeps only the registry key and looks the type up lazily. The !! throws if
        // the holder has no key.
        return EntityEntry(owner, holder.key!!)
    }

}
