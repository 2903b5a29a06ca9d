// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.*;

public final class Blocks {
    public static final Block AIR = register("air", new Block(Properties.of().air().replaceable().noCollission()));
    /**
     * Explosion resistance here is 1.5; Minecraft gives stone 6.
     */
    public static final Block STONE = register("stone", new Block(Properties.of().mapColor(MapColor.STONE).strength(1.5f)));
    public static final Block WATER = register("water", new Block(Properties.of().mapColor(MapColor.WATER).replaceable().noCollission().strength(100f)) {
        @Override protected FluidState getFluidState(BlockState state) { return Fluids.WATER.getSource(false); }
    });
    /**
     * Minecraft gives short grass an XYZ offset; here it has none.
     */
    public static final Block SHORT_GRASS = register("short_grass", new Block(Properties.of().replaceable().noCollission().sound(SoundType.GRASS)));
    public static final Block DISPENSER = register("dispenser", new DispenserBlock(Properties.of().mapColor(MapColor.STONE).strength(3.5f)));

    private static Block register(String id, Block block) { return Registry.register(BuiltInRegistries.BLOCK, "minecraft:" + id, block); }
}
