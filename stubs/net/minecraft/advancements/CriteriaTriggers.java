// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.advancements;

import net.minecraft.advancements.critereon.*;

public final class CriteriaTriggers {
    public static final ImpossibleTrigger IMPOSSIBLE = new ImpossibleTrigger();
    public static final InventoryChangeTrigger INVENTORY_CHANGED = new InventoryChangeTrigger();
    public static final BredAnimalsTrigger BRED_ANIMALS = new BredAnimalsTrigger();
}
