// Stand-in for NeoForge (not served here): only what this mod calls.
package net.neoforged.neoforge.event;

import java.util.*;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.*;
import net.minecraft.world.level.ItemLike;
import net.neoforged.bus.api.Event;

/** Posted per tab; listeners accept the stacks the tab shows. */
public class BuildCreativeModeTabContentsEvent extends Event {
    private final ResourceKey<CreativeModeTab> tabKey;
    public final List<ItemStack> entries = new ArrayList<>();

    public BuildCreativeModeTabContentsEvent(ResourceKey<CreativeModeTab> tabKey) { this.tabKey = tabKey; }

    public ResourceKey<CreativeModeTab> getTabKey() { return tabKey; }
    public void accept(ItemStack stack) { entries.add(stack); }
    public void accept(ItemLike item) { accept(new ItemStack(item)); }
}
