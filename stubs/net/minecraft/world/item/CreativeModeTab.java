// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;

/** A tab with a title, an icon and the stacks filled in for it. */
public class CreativeModeTab {
    private final Component displayName;
    private final Supplier<ItemStack> iconGenerator;
    public final List<ItemStack> displayItems = new ArrayList<>();

    CreativeModeTab(Component displayName, Supplier<ItemStack> iconGenerator) { this.displayName = displayName; this.iconGenerator = iconGenerator; }

    public static Builder builder() { return new Builder(); }
    public Component getDisplayName() { return displayName; }
    public ItemStack getIconItem() { return iconGenerator.get(); }

    public static class Builder {
        private Component title = Component.literal("");
        private Supplier<ItemStack> icon = () -> ItemStack.EMPTY;
        public Builder title(Component title) { this.title = title; return this; }
        public Builder icon(Supplier<ItemStack> icon) { this.icon = icon; return this; }
        public CreativeModeTab build() { return new CreativeModeTab(title, icon); }
    }
}
