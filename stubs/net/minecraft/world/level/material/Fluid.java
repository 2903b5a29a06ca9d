// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.world.level.material;

import java.util.function.Supplier;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;

/** A fluid with its source state and the block that holds it alone. */
public class Fluid {
    public final String name;
    private final int tickDelay;
    private final FluidState source, falling;
    final Supplier<BlockState> legacyBlock;

    public Fluid(String name, int tickDelay, Supplier<BlockState> legacyBlock) {
        this.name = name; this.tickDelay = tickDelay; this.legacyBlock = legacyBlock;
        source = new FluidState(this, false); falling = new FluidState(this, true);
    }
    public FluidState defaultFluidState() { return source; }
    public FluidState getSource(boolean falling) { return falling ? this.falling : source; }
    public int getTickDelay(LevelReader level) { return tickDelay; }
    @Override public String toString() { return name; }
}
