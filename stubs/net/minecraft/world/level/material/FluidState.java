// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.world.level.material;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.state.BlockState;

public final class FluidState {
    private final Fluid type;
    public final boolean falling;
    FluidState(Fluid type, boolean falling) { this.type = type; this.falling = falling; }

    public Fluid getType() { return type; }
    public boolean is(Fluid f) { return type == f; }
    /** A fluid tag holds the fluid it is named after (minecraft:water holds water). */
    public boolean is(TagKey<Fluid> tag) { return !isEmpty() && tag.location().getPath().equals(type.name); }
    public boolean isEmpty() { return type == Fluids.EMPTY; }
    public BlockState createLegacyBlock() { return type.legacyBlock.get(); }
}
