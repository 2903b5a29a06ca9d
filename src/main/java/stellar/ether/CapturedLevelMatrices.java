/*
 * Two mutable static Matrix4f fields, model and proj, readable and writable from anywhere.
 */
package stellar.ether;

import org.joml.Matrix4f;

public class CapturedLevelMatrices {
	public static Matrix4f model = new Matrix4f();
	public static Matrix4f proj = new Matrix4f();
}
