// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.core.dispenser;

import net.minecraft.core.Direction;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.DispenserBlock;

/** Builds the item's projectile in front of the dispenser and shoots it along the facing. */
public class ProjectileDispenseBehavior implements DispenseItemBehavior {
    private final ArrowItem item;
    public ProjectileDispenseBehavior(Item item) { this.item = (ArrowItem) item; }

    @Override public ItemStack dispense(BlockSource source, ItemStack stack) {
        Direction d = source.state().getValue(DispenserBlock.FACING);
        Projectile p = item.asProjectile(source.level(), DispenserBlock.getDispensePosition(source), stack, d);
        p.shoot(d.getStepX(), d.getStepY() + 0.1f, d.getStepZ(), 1.1f, 6.0f);
        source.level().addFreshEntity(p);
        stack.shrink(1);
        return stack;
    }
}
