/*
 * Moves a Lerp by PID control: the error to the target gives proportional, integral and derivative
 * terms, summed into the velocity. The error sum and last error persist between calls.
 */
package stellar.ether.api.rendering.lerp

class PIDResolver(
	var kp: Float,
	var ki: Float,
	var kd: Float,
	var maxIntegral: Float = 50f,
	var maxOutput: Float = 0f,
	var errorSum: Float = 0f,
	var lastError: Float = 0f,
	var hasPriorError: Boolean = false
) : LerpResolver {

	override fun resolve(lerp: Lerp, delta: Float) {
		// A non-positive delta returns early, which avoids dividing by zero in the derivative.
		if (delta <= 0f) {
			return
		}

		val error = lerp.target - lerp.value

		// P
		val pTerm = kp * error

		// I
		errorSum += error * delta
		// Zero turns this clamp off, just as it does for maxOutput.
		if (maxIntegral != 0f) {
			errorSum = errorSum.coerceIn(-maxIntegral, maxIntegral)
		}
		val iTerm = ki * errorSum

		// D
		val dTerm: Float
		// The first call has no prior error, so its derivative is zero.
		if (hasPriorError) {
			val errorDerivative = (error - lastError) / delta
			dTerm = kd * errorDerivative
		} else {
			dTerm = 0f
			hasPriorError = true
		}

		lastError = error

		var output = pTerm + iTerm + dTerm
		if (maxOutput != 0f) {
			output = output.coerceIn(-maxOutput, maxOutput)
		}

		lerp.velocity = output
		lerp.value = lerp.value + lerp.velocity * delta
	}
}
