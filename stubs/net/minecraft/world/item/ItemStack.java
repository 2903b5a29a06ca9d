// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.core.Holder;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.ItemLike;

/** A count of an item with its own data components. */
public final class ItemStack {
    /**
     * Unlike Minecraft's ItemStack, enchant replaces any level already present, even with a lower
     * one; the game keeps the higher of the two levels.
     */
    public static final ItemStack EMPTY = new ItemStack(null, 0, Map.of());
    private final Item item;
    private int count;
    private final Map<DataComponentType<?>, Object> components;

    public ItemStack(ItemLike item) { this(item, 1); }
    public ItemStack(ItemLike item, int count) { this(item.asItem(), count, item.asItem().components); }
    private ItemStack(Item item, int count, Map<DataComponentType<?>, Object> components) { this.item = item; this.count = count; this.components = new HashMap<>(components); }

    public boolean isEmpty() { return item == null || item == Items.AIR || count <= 0; }
    public Item getItem() { return isEmpty() ? Items.AIR : item; }
    public boolean is(Item i) { return getItem() == i; }
    public boolean is(TagKey<Item> tag) { return TagLoader.contains(tag, BuiltInRegistries.ITEM.getKey(getItem())); }
    public int getCount() { return isEmpty() ? 0 : count; }
    public void setCount(int c) { count = c; }
    public void shrink(int n) { count -= n; }
    /** Takes up to n items off into a new stack. */
    public ItemStack split(int n) { int k = Math.min(n, getCount()); ItemStack s = copyWithCount(k); shrink(k); return s; }
    public ItemStack copy() { return copyWithCount(count); }
    public ItemStack copyWithCount(int c) { return isEmpty() ? EMPTY : new ItemStack(item, c, components); }

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<T> type) { return (T) components.get(type); }
    public <T> T getOrDefault(DataComponentType<T> type, T fallback) { T v = get(type); return v == null ? fallback : v; }
    @SuppressWarnings("unchecked")
    public <T> T set(DataComponentType<T> type, T value) { return (T) (value == null ? components.remove(type) : components.put(type, value)); }
    public boolean has(DataComponentType<?> type) { return components.containsKey(type); }
    public int getMaxStackSize() { return getOrDefault(DataComponents.MAX_STACK_SIZE, 1); }
    public int getMaxDamage() { return getOrDefault(DataComponents.MAX_DAMAGE, 0); }

    public int getEnchantmentLevel(Holder<Enchantment> enchantment) { return getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY).getLevel(enchantment); }
    public void enchant(Holder<Enchantment> enchantment, int level) { set(DataComponents.ENCHANTMENTS, getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY).with(enchantment, level)); }

    @Override public String toString() { return getCount() + " " + getItem(); }
}
