// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.world.level.material;

public class MapColor {
    public static final MapColor NONE = new MapColor(0, 0), STONE = new MapColor(11, 0x707070), WATER = new MapColor(12, 0x4040FF), GLOW_LICHEN = new MapColor(61, 0x7FA796);
    public final int id, col;
    public MapColor(int id, int col) { this.id = id; this.col = col; }
}
