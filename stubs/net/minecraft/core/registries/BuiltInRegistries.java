// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.core.registries;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.material.Fluid;

/** Every registry by its key's location; BIOME and ENCHANTMENT are data-driven in the host, kept here too. */
public final class BuiltInRegistries {
    /**
     * REGISTRY is a plain map by location here, while Minecraft's is itself a registry of
     * registries; create only records the new registry, with no bootstrap step.
     */
    public static final Map<ResourceLocation, MappedRegistry<?>> REGISTRY = new LinkedHashMap<>();
    public static final MappedRegistry<Block> BLOCK = create(Registries.BLOCK);
    public static final MappedRegistry<Fluid> FLUID = create(Registries.FLUID);
    public static final MappedRegistry<Item> ITEM = create(Registries.ITEM);
    public static final MappedRegistry<EntityType<?>> ENTITY_TYPE = create(Registries.ENTITY_TYPE);
    public static final MappedRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPE = create(Registries.BLOCK_ENTITY_TYPE);
    public static final MappedRegistry<SoundEvent> SOUND_EVENT = create(Registries.SOUND_EVENT);
    public static final MappedRegistry<CreativeModeTab> CREATIVE_MODE_TAB = create(Registries.CREATIVE_MODE_TAB);
    public static final MappedRegistry<Attribute> ATTRIBUTE = create(Registries.ATTRIBUTE);
    public static final MappedRegistry<MobEffect> MOB_EFFECT = create(Registries.MOB_EFFECT);
    public static final MappedRegistry<Biome> BIOME = create(Registries.BIOME);
    public static final MappedRegistry<Enchantment> ENCHANTMENT = create(Registries.ENCHANTMENT);

    public static <T> MappedRegistry<T> create(ResourceKey<? extends Registry<T>> key) {
        MappedRegistry<T> registry = new MappedRegistry<>(key);
        REGISTRY.put(key.location(), registry);
        return registry;
    }
}
