package stellar.ether.api.rendering.lerp

import kotlin.math.pow

class ExponentialResolver(
	val speed: Float = 0.05f
) : LerpResolver {
	override fun resolve(lerp: Lerp, delta: Float) {
		// The value moves a `speed` fraction of its remaining distance per unit of delta,
		// compounded over the delta: the remaining distance is scaled by (1 - speed)^delta
		val distance = lerp.target - lerp.value
		lerp.value = lerp.value + distance * (1f - (1 - speed).pow(delta))

		// Apply & halve velocity
		lerp.value += lerp.velocity * delta
		// Velocity halves per unit of delta, so a delta of 2 leaves a quarter.
		lerp.velocity *= 0.5f.pow(delta) // Tune if needed
	}
}
