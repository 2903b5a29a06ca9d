// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.Direction;

public final class BlockStateProperties {
    public static final BooleanProperty WATERLOGGED = BooleanProperty.create("waterlogged");
    public static final BooleanProperty NORTH = BooleanProperty.create("north"), EAST = BooleanProperty.create("east"),
        SOUTH = BooleanProperty.create("south"), WEST = BooleanProperty.create("west"),
        UP = BooleanProperty.create("up"), DOWN = BooleanProperty.create("down");
    public static final DirectionProperty FACING = DirectionProperty.create("facing", Direction.values());
    public static final DirectionProperty HORIZONTAL_FACING = DirectionProperty.create("facing", Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST);
}
