// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.data.loot;

import java.util.*;
import java.util.function.BiConsumer;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.storage.loot.LootTable;

/** Entity loot tables, each written as ns:entities/name. */
public abstract class EntityLootSubProvider implements LootTableSubProvider {
    protected final HolderLookup.Provider registries;
    private final Map<EntityType<?>, LootTable.Builder> map = new LinkedHashMap<>();

    protected EntityLootSubProvider(HolderLookup.Provider registries) { this.registries = registries; }

    public abstract void generate();

    protected void add(EntityType<?> type, LootTable.Builder builder) {
        if (map.put(type, builder) != null) throw new IllegalStateException("Duplicate loot table for " + BuiltInRegistries.ENTITY_TYPE.getKey(type));
    }

    /**
     * Writes each added table as is; Minecraft also walks registered entity types and fails on
     * tables left unclaimed.
     */
    @Override public void generate(BiConsumer<ResourceLocation, LootTable.Builder> output) {
        map.clear();
        generate();
        map.forEach((type, builder) -> output.accept(BuiltInRegistries.ENTITY_TYPE.getKey(type).withPrefix("entities/"), builder));
    }
}
