/*
 * Checks Lerp against hand-worked values: how ExponentialResolver closes a fraction of the gap,
 * compounded over the delta, and how PIDResolver applies its gains, clamps and zero-delta rule.
 */
package stellar.ether

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import stellar.ether.api.rendering.lerp.ExponentialResolver
import stellar.ether.api.rendering.lerp.Lerp
import stellar.ether.api.rendering.lerp.PIDResolver

class LerpTest {
    @Test
    fun `a lerp follows its target through either resolver and jumps at once`() {
        // A fifth of the gap per unit of delta, compounded.
        val exp = Lerp(ExponentialResolver(0.2f))
        assertEquals(2f, exp.update(1f, 10f), 1e-5f)
        // The first update went from 0 to 2 (0.2 times the gap of 10). Over a delta of 2, the
        // remaining gap of 8 shrinks by 0.8 squared to 5.12, leaving 10 - 5.12 = 4.88.
        assertEquals(4.88f, exp.update(2f), 1e-5f)
        // Velocity halves per unit of delta.
        val coast = Lerp(ExponentialResolver(0f), velocity = 4f)
        assertEquals(4f, coast.update(1f))
        assertEquals(8f, coast.update(2f))
        // Each update adds velocity times delta, then halves the velocity once per unit of delta:
        // 0 + 4 = 4, then 4 + 2×2 = 8 with velocity now 0.5, then 8 + 0.5 = 8.5.
        assertEquals(8.5f, coast.update(1f))

        val pid = Lerp(PIDResolver(0.5f, 0.1f, 0.05f))
        repeat(300) { pid.update(0.5f, 10f) }
        assertEquals(10f, pid.value, 1e-3f)

        pid.jumpTo(-3f)
        assertEquals(Lerp(pid.resolver, -3f, -3f, 0f), pid)
    }

    @Test
    fun `PID clamps when set, skips a zero delta and has no derivative kick at first`() {
        fun step(pid: PIDResolver, vararg targets: Float) = Lerp(pid).apply { for (t in targets) update(1f, t) }.value
        assertEquals(2f, step(PIDResolver(0f, 1f, 0f, maxIntegral = 2f), 100f))
        assertEquals(100f, step(PIDResolver(0f, 1f, 0f, maxIntegral = 0f), 100f))
        assertEquals(3f, step(PIDResolver(1f, 0f, 0f, maxOutput = 3f), 10f))
        assertEquals(0f, step(PIDResolver(0f, 0f, 1f), 10f))
        assertEquals(10f, step(PIDResolver(0f, 0f, 1f), 10f, 20f))
        // A zero delta leaves no error behind for the derivative.
        val skips = PIDResolver(0f, 0f, 1f)
        Lerp(skips).update(0f, 10f)
        // The resolver keeps its state across Lerps, so the earlier zero-delta call must not have
        // stored an error of 10.
        assertEquals(0f, step(skips, 20f))
    }
}
