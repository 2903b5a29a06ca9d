/*
 * Animated float state whose resolver moves value toward target on each update.
 */
package stellar.ether.api.rendering.lerp

data class Lerp(
	val resolver: LerpResolver,
	var value: Float = 0f,
	var target: Float = 0f,
	var velocity: Float = 0f
) {
	fun update(delta: Float, target: Float = this.target): Float {
		this.target = target // Set target before updating the interpolation
		resolver.resolve(this, delta)
		return value
	}
	/**
	 * Snaps at once and zeroes velocity, so no leftover motion carries into the next update.
	 */
	fun jumpTo(target: Float) {
		this.value = target
		this.target = target
		this.velocity = 0f
	}
}
