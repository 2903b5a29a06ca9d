// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.food.FoodProperties;

public final class Items {
    public static final Item AIR = register("air", new Item(new Item.Properties()));
    public static final Item COD = register("cod", new Item(new Item.Properties().food(new FoodProperties.Builder().nutrition(2).saturationModifier(0.1f).build())));
    public static final Item SALMON = register("salmon", new Item(new Item.Properties().food(new FoodProperties.Builder().nutrition(2).saturationModifier(0.1f).build())));
    public static final Item TROPICAL_FISH = register("tropical_fish", new Item(new Item.Properties().food(new FoodProperties.Builder().nutrition(1).saturationModifier(0.1f).build())));
    public static final Item SEAGRASS = register("seagrass", new Item(new Item.Properties()));
    public static final Item BREAD = register("bread", new Item(new Item.Properties().food(new FoodProperties.Builder().nutrition(5).saturationModifier(0.6f).build())));
    public static final Item ARROW = register("arrow", new Item(new Item.Properties()));
    public static final Item WATER_BUCKET = register("water_bucket", new Item(new Item.Properties().stacksTo(1)));
    /**
     * This is a plain Item here, not the mob bucket it is in Minecraft, so it holds no fish and
     * releases none.
     */
    public static final Item COD_BUCKET = register("cod_bucket", new Item(new Item.Properties().stacksTo(1)));
    public static final Item SHEARS = register("shears", new Item(new Item.Properties().durability(238)));
    public static final Item STICK = register("stick", new Item(new Item.Properties()));
    public static final Item IRON_PICKAXE = register("iron_pickaxe", new Item(new Item.Properties().durability(250)));

    private static Item register(String id, Item item) { return Registry.register(BuiltInRegistries.ITEM, "minecraft:" + id, item); }
}
