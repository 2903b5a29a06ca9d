// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

/** The sounds of a block; only the break sound is read. */
public class SoundType {
    public static final SoundType STONE = of("stone"), GLOW_LICHEN = of("glow_lichen"), SLIME_BLOCK = of("slime_block"), MUD = of("mud"), GRASS = of("grass"), METAL = of("metal");
    private final SoundEvent breakSound;
    public SoundType(SoundEvent breakSound) { this.breakSound = breakSound; }
    private static SoundType of(String name) { return new SoundType(SoundEvent.createVariableRangeEvent(ResourceLocation.withDefaultNamespace("block." + name + ".break"))); }
    public SoundEvent getBreakSound() { return breakSound; }
}
