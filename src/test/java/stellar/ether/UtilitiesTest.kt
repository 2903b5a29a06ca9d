/*
 * Checks small helpers against fixed cases: dependency sorting, Vec3 rotation in degrees, the
 * NbtExtensions set operator, EntityRef's lookup by stored id through saving and loading, and the
 * payload helper that resolves an entity id through the payload context with an exact class match.
 */
package stellar.ether

import java.util.concurrent.CompletableFuture
import net.minecraft.core.RegistryAccess
import net.minecraft.nbt.CompoundTag
import net.minecraft.server.level.ServerLevel
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.item.ItemEntity
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items
import net.minecraft.world.phys.Vec3
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Test
import net.neoforged.neoforge.network.handling.IPayloadContext
import stellar.aquatic.content.network.C2SSwordfishBoostStop
import stellar.ether.api.Dependencies
import stellar.ether.api.EntityRef
import stellar.ether.api.NbtExtensions
import stellar.ether.api.entity
import stellar.ether.api.rotate

class UtilitiesTest {
    @Test
    fun `dependencies come first, outsiders are skipped and a cycle throws`() {
        val deps = mapOf("a" to listOf("b", "x"), "b" to listOf("c"), "c" to emptyList())
        // Each name comes after what it depends on: c, then b, then a. x is listed by a but
        // missing from the input, and it is skipped without error.
        assertEquals(listOf("c", "b", "a"), Dependencies.sortDependencies(listOf("a", "b", "c")) { deps.getValue(this) }.toList())
        // c is left out of the result even though b depends on it, so only names given as input
        // are ordered.
        assertEquals(listOf("b", "a"), Dependencies.sortDependencies(listOf("a", "b")) { deps.getValue(this) }.toList())

        val cyclic = mapOf("a" to listOf("b"), "b" to listOf("a"))
        // a and b each wait on the other, so no order exists.
        assertThrows(IllegalStateException::class.java) { Dependencies.sortDependencies(listOf("a", "b")) { cyclic.getValue(this) } }
    }

    private fun assertNear(expected: Vec3, actual: Vec3) {
        assertEquals(0.0, expected.distanceTo(actual), 1e-6, "$expected vs $actual")
    }

    @Test
    fun `rotation turns quarter turns about each axis and keeps a zero angle as is`() {
        // Angles are in degrees. A +90 turn about z takes x to y, about x takes y to z, and about
        // y takes z to x.
        assertNear(Vec3(0.0, 1.0, 0.0), Vec3(1.0, 0.0, 0.0).rotate(Vec3(0.0, 0.0, 90.0)))
        assertNear(Vec3(0.0, 0.0, 1.0), Vec3(0.0, 1.0, 0.0).rotate(Vec3(90.0, 0.0, 0.0)))
        assertNear(Vec3(1.0, 0.0, 0.0), Vec3(0.0, 0.0, 1.0).rotate(Vec3(0.0, 90.0, 0.0)))
        // X first, then Y: (0,1,0) -> (0,0,1) -> (1,0,0).
        assertNear(Vec3(1.0, 0.0, 0.0), Vec3(0.0, 1.0, 0.0) rotate Vec3(90.0, 90.0, 0.0))
        val v = Vec3(1.0, 2.0, 3.0)
        // A zero rotation returns the same instance, not a copy.
        assertSame(v, v.rotate(Vec3.ZERO))
    }

    @Test
    fun `a compound tag entry is set and overwritten`() {
        val tag = CompoundTag()
        // The set operator comes into scope through with. Setting a key twice keeps the last
        // value.
        with(NbtExtensions) {
            tag["variant"] = 1
            tag["variant"] = 2
        }
        assertEquals(2, tag.getInt("variant"))
    }

    @Test
    fun `an entity reference finds its entity by id and survives saving`() {
        val level = ServerLevel()
        val player = ServerPlayer(level)
        val item = ItemEntity(level, 0.0, 0.0, 0.0, ItemStack(Items.STICK))
        level.addFreshEntity(player)
        level.addFreshEntity(item)

        val ref = EntityRef(Player::class.java)
        ref.set(player)
        val saved = ref.serializeNBT(RegistryAccess.BUILTIN)
        val loaded = EntityRef(Player::class.java).apply { deserializeNBT(RegistryAccess.BUILTIN, saved) }
        // A loaded ref reports isPresent false, yet get finds the player by its saved id. So
        // isPresent does not tell whether an id is stored.
        assertFalse(loaded.isPresent)
        assertSame(player, loaded.get(level))

        // The class filter refuses an entity of another class.
        ref.set(null)
        assertNull(ref.id)
        // An untyped ref to the item is saved, then loaded as a Player ref; get on it must return
        // null.
        val wrong = EntityRef(Player::class.java).apply { deserializeNBT(RegistryAccess.BUILTIN, EntityRef<Entity>().apply { set(item) }.serializeNBT(RegistryAccess.BUILTIN)) }
        assertNull(wrong.get(level))

        // A removed entity is not found, but its id is kept for a later lookup.
        val any = EntityRef<Entity>().apply { set(item) }
        item.discard()
        assertNull(any.get(level))
        assertEquals(item.uuid, any.id)
        // An empty tag loads as no id.
        assertNull(EntityRef<Entity>().apply { deserializeNBT(RegistryAccess.BUILTIN, CompoundTag()) }.id)
    }

    @Test
    fun `a payload finds an entity of exactly the asked class`() {
        val level = ServerLevel()
        val player = ServerPlayer(level)
        val item = ItemEntity(level, 0.0, 0.0, 0.0, ItemStack(Items.STICK))
        level.addFreshEntity(player)
        level.addFreshEntity(item)
        val ctx = object : IPayloadContext {
            override fun player() = player
            override fun enqueueWork(task: Runnable): CompletableFuture<Void> = CompletableFuture.runAsync(task)
        }
        val payload = C2SSwordfishBoostStop(item.id)
        assertSame(item, payload.entity(item.id, ctx, ItemEntity::class.java))
        // Entity is a superclass of ItemEntity, yet the lookup gives null, so the class must match
        // exactly. An id of -1 finds nothing.
        assertNull(payload.entity(item.id, ctx, Entity::class.java))
        assertNull(payload.entity(-1, ctx, ItemEntity::class.java))
    }
}
