// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.world.item;

import net.minecraft.core.*;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.*;
import net.minecraft.world.level.Level;

/** Ammunition: bows and crossbows call createArrow, dispensers asProjectile. */
public abstract class ArrowItem extends Item {
    public ArrowItem(Properties properties) { super(properties); }
    public abstract AbstractArrow createArrow(Level level, ItemStack ammo, LivingEntity shooter, ItemStack weapon);
    public abstract Projectile asProjectile(Level level, Position pos, ItemStack ammo, Direction direction);
}
