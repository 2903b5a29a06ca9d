/*
 * Registers three fish entity types and the piranha arrow entity type, each with a model layer,
 * renderer, size and tracking range. The fish also get attributes, water-only spawn rules, spawn
 * eggs, names and loot tables through addData hooks. Natural spawning for each fish runs from a
 * biome tag filled with biome ids, through a NeoForge biome modifier built by addEntitySpawns that
 * adds the spawner entry to the biomes in that tag, so editing the tag changes where the fish
 * appears.
 */
package stellar.aquatic.index

import net.minecraft.core.registries.Registries
import net.minecraft.data.worldgen.BootstrapContext
import net.minecraft.resources.ResourceKey
import net.minecraft.resources.ResourceLocation
import net.minecraft.tags.TagKey
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.Mob
import net.minecraft.world.entity.MobCategory
import net.minecraft.world.entity.SpawnPlacementTypes
import net.minecraft.world.entity.ai.attributes.Attributes
import net.minecraft.world.entity.animal.AbstractFish
import net.minecraft.world.level.biome.Biome
import net.minecraft.world.level.biome.MobSpawnSettings
import net.minecraft.world.level.block.Blocks
import net.minecraft.world.level.levelgen.Heightmap
import net.minecraft.world.level.storage.loot.LootPool
import net.minecraft.world.level.storage.loot.LootTable
import net.minecraft.world.level.storage.loot.entries.LootItem
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator
import net.minecraft.world.phys.Vec3
import net.neoforged.neoforge.client.event.EntityRenderersEvent
import net.neoforged.neoforge.common.world.BiomeModifier
import net.neoforged.neoforge.common.world.BiomeModifiers
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent
import net.neoforged.neoforge.registries.NeoForgeRegistries
import stellar.aquatic.Aquatic
import stellar.aquatic.client.renderer.entity.piranha.PiranhaArrowModel
import stellar.aquatic.client.renderer.entity.piranha.PiranhaArrowRenderer
import stellar.aquatic.client.renderer.entity.piranha.PiranhaEntityModel
import stellar.aquatic.client.renderer.entity.piranha.PiranhaRenderer
import stellar.aquatic.client.renderer.entity.sturgeon.SturgeonRenderer
import stellar.aquatic.client.renderer.entity.sturgeon.model.BabySturgeonEntityModel
import stellar.aquatic.client.renderer.entity.sturgeon.model.SturgeonEntityModel
import stellar.aquatic.client.renderer.entity.swordfish.SwordfishRenderer
import stellar.aquatic.client.renderer.entity.swordfish.model.SwordfishModel
import stellar.aquatic.content.entity.piranha.PiranhaEntity
import stellar.aquatic.content.entity.piranha.arrow.PiranhaArrowEntity
import stellar.aquatic.content.entity.sturgeon.SturgeonEntity
import stellar.aquatic.content.entity.swordfish.SwordfishEntity
import stellar.aquatic.loc
import stellar.ether.api.Loadable
import stellar.ether.api.registrate.builders.EntityBuilders.entity
import stellar.ether.api.registrate.datagen.Providers
import stellar.ether.api.registrate.datagen.providers.Datapack
import stellar.ether.api.registrate.datagen.providers.Loot

/**
 * Movement since the previous tick: the current position minus the stored old position. For
 * example, moving from x=10.0 to x=10.5 in one tick gives an x of 0.5, and the result is zero when
 * the entity has not moved.
 */
fun Entity.positionVelocity(): Vec3 = (position().subtract(xo, yo, zo))

object AquaticEntities : Loadable {
    // These tags decide where each fish spawns naturally. The BIOME_TAGS hooks below fill them,
    // and the DATAPACK hooks point a spawn modifier at them.
    val STURGEON_BIOMES: TagKey<Biome> = TagKey.create(Registries.BIOME, loc("has_spawn/sturgeon"))

    val SWORDFISH_BIOMES: TagKey<Biome> = TagKey.create(Registries.BIOME, loc("has_spawn/swordfish"))

    val PIRANHA_BIOMES: TagKey<Biome> = TagKey.create(Registries.BIOME, loc("has_spawn/piranha"))

    val sturgeon = Aquatic.registrate.entity("sturgeon", ::SturgeonEntity, MobCategory.WATER_CREATURE) {
        layer(SturgeonEntityModel::LAYER_LOCATION, SturgeonEntityModel::createBodyLayer)
        // layer() takes one layer per entity, so the baby model's layer is registered directly.
        addEventListener(EntityRenderersEvent.RegisterLayerDefinitions::class.java) {
            registerLayerDefinition(BabySturgeonEntityModel.LAYER_LOCATION, BabySturgeonEntityModel::createBodyLayer)
        }
        // A spawn attempt passes this check only when the block at the spawn position is water. OR
        // combines it with any other predicate registered for the type, so either one can allow
        // the spawn.
        spawnPlacement(SpawnPlacementTypes.IN_WATER, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
            { _, level, _, pos, _ -> level.getBlockState(pos).`is`(Blocks.WATER) },
            RegisterSpawnPlacementsEvent.Operation.OR)
        // The renderer receives both the adult and the baby model, each baked from its own layer,
        // so both layers must be registered before the renderer is built.
        renderer {{ context ->
                SturgeonRenderer(context,SturgeonEntityModel(context.bakeLayer(SturgeonEntityModel.LAYER_LOCATION)),
                    BabySturgeonEntityModel(context.bakeLayer(BabySturgeonEntityModel.LAYER_LOCATION))
                )
            }
        }
        properties {
            // The hitbox is 0.7 blocks wide and 0.4 tall, with the eyes 0.26 above the feet, and
            // clients track the entity within 4 chunks.
            sized(0.7f, 0.4f)
            eyeHeight(0.26f)
            clientTrackingRange(4)
        }
        attributes {
            // Uses the vanilla fish attributes unchanged.
            AbstractFish.createAttributes()
        }
        spawnEgg(0x5A6139, 0x9C8C58) {
            tab(Aquatic.tab)
            addData(
                Providers.LANG
            ) { prov, entry ->
                prov.add(entry(), "Sturgeon Spawn Egg")
            }
        }
        addData(
            Providers.LANG
        ) { prov, entity ->
            prov.add(entity(), "Sturgeon")
        }
        addData(
            Providers.LOOT
        ) { prov, entity ->
            prov.addLootAction(Loot.LootType.ENTITY) {
                // The first pool always drops one sturgeon item. The second pool rolls between 0
                // and 1 times and sets the caviar count between 0 and 1, so a kill can yield no
                // caviar.
                add(entity(), LootTable.lootTable()
                    .withPool(
                        LootPool.lootPool()
                            .setRolls(ConstantValue.exactly(1f))
                            .add(LootItem.lootTableItem(AquaticItems.sturgeonItem)))
                    .withPool(
                        LootPool.lootPool()
                            .setRolls(UniformGenerator.between(0f,1f))
                            .add(LootItem.lootTableItem(AquaticItems.sturgeonCaviarItem)
                                .apply(SetItemCountFunction.setCount(UniformGenerator.between(0f,1f))))
                    )
                )
            }
        }
        addData(
            Providers.BIOME_TAGS
        ){ prov, entry ->
            prov.addOptional(STURGEON_BIOMES, *SturgeonEntity.biomesToVariant.keys.flatten().toTypedArray())
        }
        addData(
            Providers.DATAPACK
        ) { prov, entity ->
            prov.add(NeoForgeRegistries.Keys.BIOME_MODIFIERS){ boot ->
                boot.addEntitySpawns(
                    prov, "sturgeon",
                    MobSpawnSettings.SpawnerData(entity(), 100, 1, 3),
                    STURGEON_BIOMES
                )
            }
        }
    }
    val swordfish = Aquatic.registrate.entity("swordfish", ::SwordfishEntity, MobCategory.WATER_CREATURE){
        layer(SwordfishModel::LAYER_LOCATION, SwordfishModel::createBodyLayer)
        renderer {{ SwordfishRenderer(it) }}
        properties {
            sized(1.2f, 0.7f)
            eyeHeight(0.26f)
            clientTrackingRange(4)
        }
        attributes {
            // Starts from the fish attributes and adds health 12, speed 1.1 and full water
            // movement efficiency. An entry added here replaces the base value of the same
            // attribute.
            AbstractFish.createAttributes()
                .add(Attributes.MAX_HEALTH, 12.0)
                .add(Attributes.MOVEMENT_SPEED, 1.1)
                .add(Attributes.WATER_MOVEMENT_EFFICIENCY, 1.0)
        }
        spawnEgg(0x2F3C43, 0xCAD1DF) {
            tab(Aquatic.tab)
            addData(Providers.LANG) { prov, entry ->
                prov.add(entry(), "Swordfish Spawn Egg")
            }
        }
        // Uses the same water-only check as the sturgeon.
        spawnPlacement(
            SpawnPlacementTypes.IN_WATER,
            Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
            { _, level, _, pos, _ -> level.getBlockState(pos).`is`(Blocks.WATER) },
            RegisterSpawnPlacementsEvent.Operation.OR)
        addData(
            Providers.LANG
        ) { prov, entry ->
            prov.add(entry(), "Swordfish")
        }
        addData(
            Providers.LOOT
        ) { prov, entry ->
            prov.addLootAction(Loot.LootType.ENTITY) {
                add(entry(), LootTable.lootTable()
                    .withPool(
                        LootPool.lootPool()
                            .setRolls(ConstantValue.exactly(1f))
                            .add(LootItem.lootTableItem(AquaticItems.swordfish)))
                )
            }
        }
        addData(
            Providers.BIOME_TAGS
        ){ prov, entry ->
            prov.addOptional(SWORDFISH_BIOMES,
                "minecraft:frozen_ocean",
                "minecraft:ocean",
                "minecraft:cold_ocean",
                "minecraft:deep_frozen_ocean",
                "minecraft:deep_cold_ocean",
                "minecraft:deep_ocean")
        }
        addData(
            Providers.DATAPACK
        ) { prov, entry ->
            prov.add(NeoForgeRegistries.Keys.BIOME_MODIFIERS){ boot ->
                boot.addEntitySpawns(
                    prov, "swordfish",
                    MobSpawnSettings.SpawnerData(entry(), 100, 1, 2),
                    SWORDFISH_BIOMES
                )
            }
        }
    }
    val piranha = Aquatic.registrate.entity("piranha", ::PiranhaEntity, MobCategory.WATER_CREATURE){
        layer(PiranhaEntityModel::LAYER_LOCATION, PiranhaEntityModel::createBodyLayer)
        renderer {{ PiranhaRenderer(it) }}
        attributes {
            // Builds on the generic mob attributes rather than the fish set, and the piranha is
            // the only fish here given attack damage.
            Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 5.0)
                .add(Attributes.ATTACK_DAMAGE, 2.0)
                .add(Attributes.MOVEMENT_SPEED, 1.1)
                .add(Attributes.WATER_MOVEMENT_EFFICIENCY, 1.0)
        }
        spawnPlacement(
            SpawnPlacementTypes.IN_WATER,
            Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
            { _, level, _, pos, _ -> level.getBlockState(pos).`is`(Blocks.WATER) },
            RegisterSpawnPlacementsEvent.Operation.OR)
        properties {
            // The smallest of the fish, at 0.6 by 0.3 blocks.
            sized(0.6f, 0.3f)
            eyeHeight(0.26f)
            clientTrackingRange(4)
        }
        addData(
            Providers.LANG
        ) { prov, entry ->
            prov.add(entry(), "Piranha")
        }
        addData(
            Providers.LOOT
        ) { prov, entry ->
            prov.addLootAction(Loot.LootType.ENTITY) {
                add(entry(), LootTable.lootTable()
                    .withPool(
                        LootPool.lootPool()
                            .setRolls(ConstantValue.exactly(1f))
                            .add(LootItem.lootTableItem(AquaticItems.piranha.get())))
                )
            }
        }
        addData(
            Providers.BIOME_TAGS
        ){ prov, entry ->
            prov.addOptional(PIRANHA_BIOMES,
                "minecraft:jungle",
                "minecraft:mangrove_swamp",
                "nomansland:bayou",
                "nomansland:lush_river")
        }
        addData(
            Providers.DATAPACK
        ) { prov, entry ->
            prov.add(NeoForgeRegistries.Keys.BIOME_MODIFIERS){ boot ->
                boot.addEntitySpawns(
                    prov, "piranha",
                    MobSpawnSettings.SpawnerData(entry(), 100, 1, 2),
                    PIRANHA_BIOMES
                )
            }
        }
        spawnEgg(0x96E4DF, 0xD25783){
            tab(Aquatic.tab)
            addData(Providers.LANG) { prov, entry ->
                prov.add(entry(), "Piranha Spawn Egg")
            }
        }
    }
    // The MISC category keeps the arrow out of natural mob spawning.
    val piranhaArrow = Aquatic.registrate.entity("piranha_arrow", ::PiranhaArrowEntity, MobCategory.MISC){
        layer(PiranhaArrowModel::LAYER_LOCATION, PiranhaArrowModel::createBodyLayer)
        renderer {{ PiranhaArrowRenderer(it) }}
        addData(
            Providers.LANG
        ) { prov, entry ->
            prov.add(entry(), "Piranha Arrow")
        }
        properties {
            sized(0.5f, 0.5f)
            eyeHeight(0.13f)
            clientTrackingRange(4)
            // Tracking clients receive position updates every 20 ticks.
            updateInterval(20)
        }
    }

    // Calling this forces the object's initializers to run if they have not already, and those
    // initializers create every entry above.
    override fun load() {
        super.load()
    }

    // Registers a NeoForge AddSpawnsBiomeModifier keyed by the mod's namespace and the given id,
    // so "piranha" becomes the piranha entry in the biome modifier registry. The modifier adds the
    // single spawner entry to the biomes in the tag. It refers to the tag rather than a fixed
    // biome list, so the biomes come from whatever the tag holds when it is loaded.
    fun BootstrapContext<BiomeModifier>.addEntitySpawns(datagen: Datapack, id: String, data: MobSpawnSettings.SpawnerData, biomeTag: TagKey<Biome>) {
        val lookup = lookup(Registries.BIOME)
        register(ResourceKey.create(NeoForgeRegistries.Keys.BIOME_MODIFIERS, ResourceLocation.fromNamespaceAndPath(datagen.ctx.parent.modId, id)),
            BiomeModifiers.AddSpawnsBiomeModifier(lookup.getOrThrow(biomeTag), listOf(data)))
    }
    // Takes the tag as a resource location, wraps it in a biome TagKey and passes it to the
    // overload above.
    fun BootstrapContext<BiomeModifier>.addEntitySpawns(datagen: Datapack, id: String, data: MobSpawnSettings.SpawnerData, tagLocation: ResourceLocation) {
        val key = TagKey.create(Registries.BIOME, tagLocation)
        addEntitySpawns(datagen, id, data, key)
    }
}
