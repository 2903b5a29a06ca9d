// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.world.entity.item;

import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

/** An item stack lying in the level; it falls, and any damage destroys it. */
public class ItemEntity extends Entity {
    private ItemStack item = Items.AIR.getDefaultInstance();

    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) { super(type, level); }
    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        this(EntityType.ITEM, level);
        setPos(x, y, z);
        item = stack;
    }
    public ItemStack getItem() { return item; }
    public void setItem(ItemStack stack) { item = stack; }

    @Override public void tick() {
        super.tick();
        if (item.isEmpty()) { discard(); return; }
        setDeltaMovement(getDeltaMovement().add(0, -0.04, 0));
        move(MoverType.SELF, getDeltaMovement());
        setDeltaMovement(getDeltaMovement().scale(isInWater() ? 0.8 : 0.98));
    }
    @Override public boolean hurt(DamageSource source, float amount) {
        if (isRemoved() || isInvulnerable() || level().isClientSide) return false;
        discard();
        return true;
    }
}
