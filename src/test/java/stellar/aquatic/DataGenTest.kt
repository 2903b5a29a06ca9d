/*
 * Tests registrate data generation: one test loads the example mods as a data run into a temporary
 * folder and reads back the language, tag, loot, recipe, item model and biome modifier JSON they
 * wrote; one registers two recorder provider types and checks that a dependency runs first and
 * that a type is refused a second name; one checks how DataIngredient picks its id.
 */
package stellar.aquatic

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.nio.file.Files
import java.nio.file.Path
import java.util.concurrent.CompletableFuture
import net.minecraft.core.RegistryAccess
import net.minecraft.core.registries.Registries
import net.minecraft.data.CachedOutput
import net.minecraft.data.DataGenerator
import net.minecraft.sounds.SoundEvent
import net.minecraft.tags.ItemTags
import net.minecraft.world.item.Items
import net.neoforged.fml.LogicalSide
import net.neoforged.neoforge.common.data.ExistingFileHelper
import net.neoforged.neoforge.data.event.GatherDataEvent
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import stellar.example.Example
import stellar.ether.api.registrate.builders.SimpleBuilder
import stellar.ether.api.registrate.datagen.Context
import stellar.ether.api.registrate.datagen.Providers
import stellar.ether.api.registrate.datagen.RegistrateProvider
import stellar.ether.api.registrate.datagen.providers.DataIngredient

class DataGenTest {
    @TempDir
    lateinit var dir: Path

    /**
     * Reads a file written under the temporary folder and parses it as a JSON object; it fails if
     * the file is missing.
     */
    private fun json(path: String): JsonObject = JsonParser.parseString(Files.readString(dir.resolve(path))).asJsonObject
    /**
     * Tag values are written either as a plain id string or, for optional entries, as an object
     * with id and required, so both forms are reduced to the id.
     */
    private fun values(path: String) = json(path).getAsJsonArray("values").map { if (it.isJsonObject) it.asJsonObject["id"].asString else it.asString }

    @Test
    fun `a data run writes the mod's data`() {
        // load does nothing after its first call in the process, so the data flag takes effect
        // only if nothing loaded the mods earlier.
        Example.load(dataRun = true)
        Example.generateData(dir)
        val lang = json("assets/ether_aquatic/lang/en_us.json")
        assertEquals("Piranha Trap", lang["block.ether_aquatic.piranha_trap"].asString)
        assertEquals("Sturgeon Caviar Sandwich", lang["item.ether_aquatic.sturgeon_caviar_sandwich"].asString)
        assertEquals("Swordfish", lang["entity.ether_aquatic.swordfish"].asString)
        // Compared as lists, so the order the entries are written in matters.
        assertEquals(listOf("ether_aquatic:sturgeon_item", "ether_aquatic:swordfish_item", "ether_aquatic:piranha_item"), values("data/minecraft/tags/item/fishes.json"))
        assertEquals(listOf("ether_aquatic:piranha_arrow"), values("data/minecraft/tags/item/arrows.json"))
        assertEquals(listOf("ether_aquatic:sturgeon_caviar"), values("data/minecraft/tags/block/inside_step_sound_blocks.json"))
        val biomes = "data/ether_aquatic/tags/worldgen/biome/has_spawn/"
        assertEquals(14, values("${biomes}sturgeon.json").size)
        assertEquals(6, values("${biomes}swordfish.json").size)
        // The fourth piranha biome is an optional entry, written as an object with required set to
        // false.
        assertEquals(false, json("${biomes}piranha.json").getAsJsonArray("values")[3].asJsonObject["required"].asBoolean)

        val pools = json("data/ether_aquatic/loot_table/entities/sturgeon.json").getAsJsonArray("pools")
        assertEquals(2, pools.size())
        assertEquals("ether_aquatic:sturgeon_caviar", pools[1].asJsonObject.getAsJsonArray("entries")[0].asJsonObject["name"].asString)

        // Compares the JSON text of the pattern array, rows "c" then "b".
        assertEquals("[\"c\",\"b\"]", json("data/ether_aquatic/recipe/sturgeon_caviar_sandwich.json")["pattern"].toString())
        val smelting = json("data/ether_aquatic/recipe/cooked_sturgeon_from_sturgeon_item_smelting.json")
        assertEquals(0.35f, smelting["experience"].asFloat)
        assertEquals(200, smelting["cookingtime"].asInt)
        assertEquals(2, json("data/ether_aquatic/recipe/piranha_arrow.json").getAsJsonArray("ingredients").size())

        val display = json("assets/ether_aquatic/models/item/swordfish_item.json")["base"].asJsonObject["display"].asJsonObject
        assertEquals(1.35f, display["thirdperson_righthand"].asJsonObject.getAsJsonArray("scale")[0].asFloat)
        assertEquals(1.18f, display["firstperson_lefthand"].asJsonObject.getAsJsonArray("scale")[0].asFloat, 1e-5f)
        assertFalse(display.has("head"))

        val spawns = json("data/ether_aquatic/neoforge/biome_modifier/sturgeon.json")
        assertEquals("#ether_aquatic:has_spawn/sturgeon", spawns["biomes"].asString)
        val spawner = spawns.getAsJsonArray("spawners")[0].asJsonObject
        assertEquals(listOf(100, 1, 3), listOf("weight", "minCount", "maxCount").map { spawner[it].asInt })
        assertEquals(2, json("data/ether_aquatic/neoforge/biome_modifier/piranha.json").getAsJsonArray("spawners")[0].asJsonObject["maxCount"].asInt)
    }

    class Recorder(override val ctx: Context<Recorder>, private val order: MutableList<String>) : RegistrateProvider {
        override fun side() = LogicalSide.SERVER
        /**
         * Records its name when run and completes at once.
         */
        override fun run(output: CachedOutput): CompletableFuture<*> = CompletableFuture.completedFuture(order.add(name))
        override fun getName() = Providers.getNameOf(ctx.type)
    }

    @Test
    fun `provider types run after the types they depend on`() {
        val order = mutableListOf<String>()
        val first = Providers.register("test_first", Providers.create<Recorder>({ Recorder(it, order) }))
        // Depends on first; RegistrateData creates and runs each provider in sorted order within
        // one loop, so by the time this factory is called the first provider has already run and
        // added its name.
        val second = Providers.register("test_second", Providers.create<Recorder>({ ctx ->
            assertEquals(1, order.size) // the first type's provider has run already
            // The context for this type was given a copy of the providers built before it, which
            // includes the first one.
            ctx.get(first)
            Recorder(ctx, order)
        }, listOf(first)))
        val registrate = RegistrationTest.TestRegistrate()
        val builder = SimpleBuilder(registrate, registrate, "sound", Registries.SOUND_EVENT) { SoundEvent.createVariableRangeEvent(loc("sound")) }
        // Data is added for second before first, so the recorded order shows sorting by
        // dependency, not the order of addData.
        builder.addData(second) { _, _ -> }
        builder.addData(first) { _, _ -> }
        val generator = DataGenerator(dir)
        // Hands the event straight to the registrate's data hook instead of posting it on a bus,
        // then runs the generator it was given.
        registrate.datagen.onData(GatherDataEvent(generator, ExistingFileHelper(), CompletableFuture.completedFuture(RegistryAccess.BUILTIN), true, true))
        generator.run()
        assertEquals(listOf("test_first", "test_second"), order)

        // Registering the same type under a second name is refused.
        assertThrows(IllegalArgumentException::class.java) { Providers.register("again", first) }
        assertEquals("lang", Providers.getNameOf(Providers.LANG))
    }

    @Test
    fun `an ingredient needs an item and takes its id from the first`() {
        // With no items there is no first item to take the id from, and items() throws.
        assertThrows(IllegalArgumentException::class.java) { DataIngredient.items() }
        // The id comes from the first item only: bread, then arrow, gives minecraft:bread.
        assertEquals(net.minecraft.resources.ResourceLocation.withDefaultNamespace("bread"), DataIngredient.items(Items.BREAD, Items.ARROW).id)
        // A tag ingredient takes the tag's own location as its id.
        assertEquals(ItemTags.FISHES.location(), DataIngredient.tag(ItemTags.FISHES).id)
    }
}
