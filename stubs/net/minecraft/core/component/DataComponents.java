// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.core.component;

import net.minecraft.network.chat.Component;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.component.*;
import net.minecraft.world.item.enchantment.ItemEnchantments;

/**
 * These types carry only a name, with no codecs, and are not registered as Minecraft's are.
 */
public final class DataComponents {
    public static final DataComponentType<CustomData> BUCKET_ENTITY_DATA = new DataComponentType<>("bucket_entity_data");
    public static final DataComponentType<FoodProperties> FOOD = new DataComponentType<>("food");
    public static final DataComponentType<Integer> MAX_STACK_SIZE = new DataComponentType<>("max_stack_size");
    public static final DataComponentType<Integer> MAX_DAMAGE = new DataComponentType<>("max_damage");
    public static final DataComponentType<Integer> DAMAGE = new DataComponentType<>("damage");
    public static final DataComponentType<ItemAttributeModifiers> ATTRIBUTE_MODIFIERS = new DataComponentType<>("attribute_modifiers");
    public static final DataComponentType<ItemEnchantments> ENCHANTMENTS = new DataComponentType<>("enchantments");
    public static final DataComponentType<Component> CUSTOM_NAME = new DataComponentType<>("custom_name");
}
