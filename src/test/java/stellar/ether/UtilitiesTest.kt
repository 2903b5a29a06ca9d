package stellar.ether

import net.minecraft.nbt.CompoundTag
import net.minecraft.world.phys.Vec3
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Test
import stellar.ether.api.Dependencies
import stellar.ether.api.NbtExtensions
import stellar.ether.api.rotate

class UtilitiesTest {
    @Test
    fun `dependencies come first, outsiders are skipped and a cycle throws`() {
        val deps = mapOf("a" to listOf("b", "x"), "b" to listOf("c"), "c" to emptyList())
        assertEquals(listOf("c", "b", "a"), Dependencies.sortDependencies(listOf("a", "b", "c")) { deps.getValue(this) }.toList())
        assertEquals(listOf("b", "a"), Dependencies.sortDependencies(listOf("a", "b")) { deps.getValue(this) }.toList())

        val cyclic = mapOf("a" to listOf("b"), "b" to listOf("a"))
        assertThrows(IllegalStateException::class.java) { Dependencies.sortDependencies(listOf("a", "b")) { cyclic.getValue(this) } }
    }

    private fun assertNear(expected: Vec3, actual: Vec3) {
        assertEquals(0.0, expected.distanceTo(actual), 1e-6, "$expected vs $actual")
    }

    @Test
    fun `rotation turns quarter turns about each axis and keeps a zero angle as is`() {
        assertNear(Vec3(0.0, 1.0, 0.0), Vec3(1.0, 0.0, 0.0).rotate(Vec3(0.0, 0.0, 90.0)))
        assertNear(Vec3(0.0, 0.0, 1.0), Vec3(0.0, 1.0, 0.0).rotate(Vec3(90.0, 0.0, 0.0)))
        assertNear(Vec3(1.0, 0.0, 0.0), Vec3(0.0, 0.0, 1.0).rotate(Vec3(0.0, 90.0, 0.0)))
        // X first, then Y: (0,1,0) -> (0,0,1) -> (1,0,0).
        assertNear(Vec3(1.0, 0.0, 0.0), Vec3(0.0, 1.0, 0.0) rotate Vec3(90.0, 90.0, 0.0))
        val v = Vec3(1.0, 2.0, 3.0)
        assertSame(v, v.rotate(Vec3.ZERO))
    }

    @Test
    fun `a compound tag entry is set and overwritten`() {
        val tag = CompoundTag()
        with(NbtExtensions) {
            tag["variant"] = 1
            tag["variant"] = 2
        }
        assertEquals(2, tag.getInt("variant"))
    }
}
