// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.core.Holder;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;

/** An item with the default components its stacks start with. */
public class Item implements ItemLike {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    public final Map<DataComponentType<?>, Object> components;
    public final boolean canRepair;

    public Item(Properties properties) { components = Map.copyOf(properties.components); canRepair = properties.canRepair; }

    @Override public Item asItem() { return this; }
    public ItemStack getDefaultInstance() { return new ItemStack(this); }
    public Holder.Reference<Item> builtInRegistryHolder() { return BuiltInRegistries.ITEM.wrapAsHolder(this); }
    public String getDescriptionId() { return "item." + BuiltInRegistries.ITEM.getKey(this).toString().replace(":", "."); }
    @Override public String toString() { return String.valueOf(BuiltInRegistries.ITEM.getKey(this)); }

    public static class Properties {
        /**
         * Stacks start with only a stack size of 64 here, while Minecraft's defaults also include
         * components such as rarity, lore, enchantments and attribute modifiers.
         */
        final Map<DataComponentType<?>, Object> components = new LinkedHashMap<>(Map.of(DataComponents.MAX_STACK_SIZE, 64));
        boolean canRepair = true;

        public <T> Properties component(DataComponentType<T> type, T value) { components.put(type, value); return this; }
        public Properties food(FoodProperties food) { return component(DataComponents.FOOD, food); }
        public Properties attributes(ItemAttributeModifiers modifiers) { return component(DataComponents.ATTRIBUTE_MODIFIERS, modifiers); }
        public Properties stacksTo(int size) { return component(DataComponents.MAX_STACK_SIZE, size); }
        public Properties durability(int uses) { component(DataComponents.MAX_DAMAGE, uses); component(DataComponents.DAMAGE, 0); return stacksTo(1); }
        public Properties setNoRepair() { canRepair = false; return this; }
    }
}
