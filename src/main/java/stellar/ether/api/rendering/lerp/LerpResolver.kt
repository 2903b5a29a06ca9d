/*
 * Strategy that advances a Lerp's value toward its target by delta.
 */
package stellar.ether.api.rendering.lerp

interface LerpResolver {
	fun resolve(lerp: Lerp, delta: Float)
}
