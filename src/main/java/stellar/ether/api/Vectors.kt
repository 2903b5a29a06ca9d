/*
 * Rotates vectors by angles in degrees about the X, Y and Z axes using Mth sine and cosine. The
 * combined rotation applies X first, then Y, then Z.
 */
package stellar.ether.api

import kotlin.math.PI
import net.minecraft.core.Direction
import net.minecraft.util.Mth
import net.minecraft.world.phys.Vec3

infix fun Vec3.rotate(
	rotation: Vec3
): Vec3 {
	return this.rotate(rotation.x, rotation.y, rotation.z)
}

fun Vec3.rotate(
	xRot: Double,
	yRot: Double,
	zRot: Double,
): Vec3 {
	return this.rotate(xRot, Direction.Axis.X)
		.rotate(yRot, Direction.Axis.Y)
		.rotate(zRot, Direction.Axis.Z)

}

fun Vec3.rotate(deg: Double, axis: Direction.Axis): Vec3 {
	if (deg == 0.0) return this
	// This is an identity check, so a zero vector built elsewhere still goes through the math.
	if (this === Vec3.ZERO) return this

	// For example, 90 degrees gives pi/2, with sin 1 and cos 0, so rotating (1,0,0) about Y gives
	// about (0,0,-1).
	val rad = (deg / 180f * PI).toFloat()
	val sin = Mth.sin(rad).toDouble()
	val cos = Mth.cos(rad).toDouble()

	return when (axis) {
		Direction.Axis.X -> Vec3(x, y * cos - z * sin, z * cos + y * sin)
		Direction.Axis.Y -> Vec3(x * cos + z * sin, y, z * cos - x * sin)
		Direction.Axis.Z -> Vec3(x * cos - y * sin, y * cos + x * sin, z)
	}
}
