// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.world.item.context;

import net.minecraft.core.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

/** A placement by a player (or none) clicking a block face with a stack. */
public class BlockPlaceContext {
    private final Level level;
    private final Player player;
    private final InteractionHand hand;
    private final ItemStack itemStack;
    private final BlockHitResult hitResult;
    protected boolean replaceClicked;

    public BlockPlaceContext(Level level, Player player, InteractionHand hand, ItemStack itemStack, BlockHitResult hitResult) {
        this.level = level; this.player = player; this.hand = hand; this.itemStack = itemStack; this.hitResult = hitResult;
        replaceClicked = level.getBlockState(hitResult.getBlockPos()).canBeReplaced(this);
    }

    public Level getLevel() { return level; }
    public Player getPlayer() { return player; }
    public ItemStack getItemInHand() { return itemStack; }
    public Direction getClickedFace() { return hitResult.getDirection(); }
    /** The clicked block when it can be replaced, else the block against the clicked face. */
    public BlockPos getClickedPos() { return replaceClicked ? hitResult.getBlockPos() : hitResult.getBlockPos().relative(hitResult.getDirection()); }
    public boolean canPlace() { return replaceClicked || level.getBlockState(getClickedPos()).canBeReplaced(this); }
    public Direction getHorizontalDirection() { return player == null ? Direction.NORTH : player.getDirection(); }
}
