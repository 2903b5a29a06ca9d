// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.core.dispenser;

import net.minecraft.world.item.ItemStack;

public interface DispenseItemBehavior {
    ItemStack dispense(BlockSource source, ItemStack stack);
}
