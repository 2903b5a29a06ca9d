// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.world.item.component;

import java.util.function.Consumer;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

/** An NBT compound kept as a component; reads and updates work on copies. */
public final class CustomData {
    public static final CustomData EMPTY = new CustomData(new CompoundTag());
    private final CompoundTag tag;
    private CustomData(CompoundTag tag) { this.tag = tag; }

    public static CustomData of(CompoundTag tag) { return new CustomData(tag.copy()); }
    public CompoundTag copyTag() { return tag.copy(); }
    public boolean isEmpty() { return tag.isEmpty(); }
    public static void update(DataComponentType<CustomData> type, ItemStack stack, Consumer<CompoundTag> updater) {
        CompoundTag t = stack.getOrDefault(type, EMPTY).copyTag();
        updater.accept(t);
        stack.set(type, of(t));
    }
    @Override public boolean equals(Object o) { return o instanceof CustomData c && c.tag.equals(tag); }
    @Override public int hashCode() { return tag.hashCode(); }
}
