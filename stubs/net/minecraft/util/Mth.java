// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.util;

public final class Mth {
    public static final float DEG_TO_RAD = (float) (Math.PI / 180.0);
    /**
     * Uses exact Math.sin and Math.cos; Minecraft's versions read a lookup table, so its values
     * differ slightly.
     */
    public static float sin(float f) { return (float) Math.sin(f); }
    public static float cos(float f) { return (float) Math.cos(f); }
    public static float lerp(float delta, float a, float b) { return a + delta * (b - a); }
    public static double lerp(double delta, double a, double b) { return a + delta * (b - a); }
    public static float clamp(float v, float min, float max) { return v < min ? min : Math.min(v, max); }
    public static double clamp(double v, double min, double max) { return v < min ? min : Math.min(v, max); }
    public static int floor(double v) { return (int) Math.floor(v); }
    public static double nextDouble(RandomSource r, double min, double max) { return min >= max ? min : r.nextDouble() * (max - min) + min; }
    public static float wrapDegrees(float d) { float f = d % 360f; if (f >= 180f) f -= 360f; if (f < -180f) f += 360f; return f; }
}
