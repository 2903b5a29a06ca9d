/*
 * Checks what loading the mod registers: registry entries under the ether_aquatic namespace, the
 * creative tab, entity attributes, the sturgeon's spawn rule, network payloads, dispenser
 * behaviour and renderers. It then tests the registrate helper on its own. Listeners added before
 * and after it joins an event bus both run, in that order, and entries are found by registry and
 * full id. The entity builder accepts each of layer, attributes and spawn placement only once.
 */
package stellar.aquatic

import net.minecraft.core.BlockPos
import net.minecraft.core.registries.BuiltInRegistries
import net.minecraft.core.registries.Registries
import net.minecraft.client.renderer.entity.EntityRenderers
import net.minecraft.server.level.ServerLevel
import net.minecraft.sounds.SoundEvent
import net.minecraft.util.RandomSource
import net.minecraft.world.entity.MobCategory
import net.minecraft.world.entity.MobSpawnType
import net.minecraft.world.entity.SpawnPlacementTypes
import net.minecraft.world.entity.SpawnPlacements
import net.minecraft.world.entity.ai.attributes.AttributeSupplier
import net.minecraft.world.entity.ai.attributes.Attributes
import net.minecraft.world.entity.ai.attributes.DefaultAttributes
import net.minecraft.world.level.block.Blocks
import net.minecraft.world.level.block.DispenserBlock
import net.minecraft.world.level.levelgen.Heightmap
import net.neoforged.bus.api.BusBuilder
import net.neoforged.neoforge.client.event.EntityRenderersEvent
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent
import net.neoforged.neoforge.network.registration.PayloadRegistrar
import net.neoforged.neoforge.registries.NeoForgeRegistries
import net.neoforged.neoforge.registries.RegisterEvent
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import stellar.aquatic.content.entity.piranha.arrow.PiranhaArrowEntity
import stellar.aquatic.index.AquaticEntities
import stellar.aquatic.index.AquaticItems
import stellar.example.Example
import stellar.ether.api.registrate.AbstractRegistrate
import stellar.ether.api.registrate.builders.EntityBuilders.entity
import stellar.ether.api.registrate.builders.SimpleBuilders.simple

class RegistrationTest {
    /**
     * Keeps only ids in the mod's namespace, so vanilla entries and the test registrate's entries
     * don't count.
     */
    private fun ids(registry: net.minecraft.core.Registry<*>) = registry.keySet().filter { it.namespace == "ether_aquatic" }.map { it.path }.toSet()

    @Test
    fun `loading the mod registers every entry under its id`() {
        Example.load()
        assertEquals(setOf("sturgeon_caviar", "piranha_trap"), ids(BuiltInRegistries.BLOCK))
        assertEquals(setOf("piranha_trap"), ids(BuiltInRegistries.BLOCK_ENTITY_TYPE))
        assertEquals(setOf("sturgeon", "swordfish", "piranha", "piranha_arrow"), ids(BuiltInRegistries.ENTITY_TYPE))
        val eggs = listOf("sturgeon_spawn_egg", "swordfish_spawn_egg", "piranha_spawn_egg")
        // Three spawn eggs plus ten other items make 13.
        assertEquals(eggs.toSet() + setOf("sturgeon_bucket", "baby_sturgeon_bucket", "sturgeon_item", "sturgeon_caviar",
            "sturgeon_caviar_sandwich", "cooked_sturgeon", "swordfish_item", "piranha_bucket", "piranha_item", "piranha_arrow"), ids(BuiltInRegistries.ITEM))
        assertEquals(setOf("sturgeon_variant", "riding_swordfish"), ids(NeoForgeRegistries.ATTACHMENT_TYPES))

        val tab = Aquatic.tab.get()
        assertEquals("Bleached Fins", tab.displayName.string)
        assertSame(BuiltInRegistries.ITEM.get(loc(eggs[0])), tab.iconItem.item)
        // The mod tab holds 13 entries, one for each registered item.
        assertEquals(13, Example.modTab.entries.size)
        // The spawn egg tab lists only the eggs, in this order.
        assertEquals(eggs, Example.spawnEggTab.entries.map { BuiltInRegistries.ITEM.getKey(it.item)!!.path })

        assertEquals(12.0, DefaultAttributes.getSupplier(AquaticEntities.swordfish.get()).getValue(Attributes.MAX_HEALTH))
        assertEquals(2.0, DefaultAttributes.getSupplier(AquaticEntities.piranha.get()).getValue(Attributes.ATTACK_DAMAGE))
        assertTrue(DefaultAttributes.SUPPLIERS.containsKey(AquaticEntities.sturgeon.get()))

        // The natural spawner's check: only in water.
        val level = ServerLevel()
        val pos = BlockPos(0, 60, 0)
        // Seed 1 keeps the random source the same for both checks.
        val spawnsAt = { SpawnPlacements.checkSpawnRules(AquaticEntities.sturgeon.get(), level, MobSpawnType.NATURAL, pos, RandomSource.create(1)) }
        // The new level has nothing at pos, so the check fails until water is set there.
        assertFalse(spawnsAt())
        level.setBlock(pos, Blocks.WATER.defaultBlockState(), 3)
        assertTrue(spawnsAt())

        assertEquals(setOf(loc("1"), loc("2")), PayloadRegistrar.PAYLOADS.keys)
        assertTrue(DispenserBlock.DISPENSER_REGISTRY.containsKey(AquaticItems.piranhaArrow.get()))
        // Five layers, because the sturgeon has separate adult and baby ones.
        assertEquals(setOf("sturgeon", "baby_sturgeon", "swordfish", "piranha", "piranha_arrow"),
            EntityRenderersEvent.RegisterLayerDefinitions.LAYERS.keys.map { it.model.path }.toSet())
        // One renderer provider for each of the four entity types.
        assertEquals(4, EntityRenderers.PROVIDERS.keys.count { BuiltInRegistries.ENTITY_TYPE.getKey(it)!!.namespace == "ether_aquatic" })
    }

    /**
     * A minimal registrate with its own "test" namespace, apart from the mod's.
     */
    class TestRegistrate : AbstractRegistrate<TestRegistrate>("test")

    @Test
    fun `listeners wait for the bus and entries are found by type and id`() {
        val registrate = TestRegistrate()
        val seen = mutableListOf<String>()
        /**
         * Registered before the registrate has a bus, so this listener is queued.
         */
        registrate.registerEventListener(RegisterEvent::class.java) { seen += "queued" }
        val a = registrate.simple("a", { SoundEvent.createVariableRangeEvent(loc("a")) }, Registries.SOUND_EVENT) {}
        registrate.simple("b", { SoundEvent.createVariableRangeEvent(loc("b")) }, Registries.SOUND_EVENT) {}
        val bus = BusBuilder.builder().build()
        /**
         * Joining the bus attaches the queued listeners; listeners added after this are attached
         * directly.
         */
        registrate.register(bus)
        registrate.registerEventListener(RegisterEvent::class.java) { seen += "direct" }
        bus.post(RegisterEvent(Registries.SOUND_EVENT, BuiltInRegistries.SOUND_EVENT))

        /**
         * Both ran on a single post, the queued listener first.
         */
        assertEquals(listOf("queued", "direct"), seen)
        assertEquals(loc("a"), a.get().location)
        /**
         * Lookup needs the registrate's own namespace. test:a finds entry a, while loc("a"), the
         * sound's own location, finds nothing.
         */
        assertSame(a, registrate.getBy<SoundEvent, SoundEvent>(Registries.SOUND_EVENT, net.minecraft.resources.ResourceLocation.fromNamespaceAndPath("test", "a")))
        assertNull(registrate.getBy<SoundEvent, SoundEvent>(Registries.SOUND_EVENT, loc("a")))
        /**
         * getAll keeps registration order.
         */
        assertEquals(listOf("a", "b"), registrate.getAll(Registries.SOUND_EVENT).map { it.key.location().path })
    }

    @Test
    fun `an entity's layer, attributes and spawn placement are set once`() {
        TestRegistrate().entity("arrow", ::PiranhaArrowEntity, MobCategory.MISC) {
            // Both lambdas throw if invoked, so passing shows the builder only stores them.
            layer({ error("not baked") }, { error("not built") })
            // A second layer call throws IllegalStateException, and so do the second attributes
            // and spawnPlacement calls below.
            assertThrows(IllegalStateException::class.java) { layer({ error("") }, { error("") }) }
            attributes { AttributeSupplier.Builder() }
            assertThrows(IllegalStateException::class.java) { attributes { AttributeSupplier.Builder() } }
            spawnPlacement(SpawnPlacementTypes.IN_WATER, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, { _, _, _, _, _ -> true }, RegisterSpawnPlacementsEvent.Operation.OR)
            assertThrows(IllegalStateException::class.java) {
                spawnPlacement(SpawnPlacementTypes.IN_WATER, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, { _, _, _, _, _ -> true }, RegisterSpawnPlacementsEvent.Operation.OR)
            }
        }
    }
}
