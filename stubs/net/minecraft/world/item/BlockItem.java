// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.world.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/** The item of a block: places the block. */
public class BlockItem extends Item {
    private final Block block;
    public BlockItem(Block block, Properties properties) { super(properties); this.block = block; BY_BLOCK.put(block, this); }
    public Block getBlock() { return block; }

    /** Places the block's state for this context where the context says, using one item. */
    public InteractionResult place(BlockPlaceContext ctx) {
        if (!ctx.canPlace()) return InteractionResult.FAIL;
        BlockState state = block.getStateForPlacement(ctx);
        if (state == null || !ctx.getLevel().setBlock(ctx.getClickedPos(), state, 11)) return InteractionResult.FAIL;
        Player p = ctx.getPlayer();
        if (p == null || !p.hasInfiniteMaterials()) ctx.getItemInHand().shrink(1);
        return InteractionResult.SUCCESS;
    }
}
