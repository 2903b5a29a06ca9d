// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public final class ItemTags {
    public static final TagKey<Item> FISHES = TagKey.create(Registries.ITEM, ResourceLocation.withDefaultNamespace("fishes"));
    public static final TagKey<Item> ARROWS = TagKey.create(Registries.ITEM, ResourceLocation.withDefaultNamespace("arrows"));
    public static final TagKey<Item> HOES = TagKey.create(Registries.ITEM, ResourceLocation.withDefaultNamespace("hoes"));
    public static final TagKey<Item> AXES = TagKey.create(Registries.ITEM, ResourceLocation.withDefaultNamespace("axes"));
    public static final TagKey<Item> PICKAXES = TagKey.create(Registries.ITEM, ResourceLocation.withDefaultNamespace("pickaxes"));
    public static final TagKey<Item> SHOVELS = TagKey.create(Registries.ITEM, ResourceLocation.withDefaultNamespace("shovels"));
}
