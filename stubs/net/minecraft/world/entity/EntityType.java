// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.world.entity;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

public class EntityType<T extends Entity> {
    /**
     * The armor stand and warden types make a plain LivingEntity in this stub, unlike Minecraft,
     * which gives each its own ArmorStand and Warden class.
     */
    public static final EntityType<LivingEntity> ARMOR_STAND = register("armor_stand", Builder.<LivingEntity>of(LivingEntity::new, MobCategory.MISC).sized(0.5f, 1.975f));
    public static final EntityType<ExperienceOrb> EXPERIENCE_ORB = register("experience_orb", Builder.<ExperienceOrb>of(ExperienceOrb::new, MobCategory.MISC).sized(0.5f, 0.5f));
    public static final EntityType<ItemEntity> ITEM = register("item", Builder.<ItemEntity>of(ItemEntity::new, MobCategory.MISC).sized(0.25f, 0.25f));
    public static final EntityType<Player> PLAYER = register("player", Builder.<Player>of(null, MobCategory.MISC).sized(0.6f, 1.8f).eyeHeight(1.62f));
    public static final EntityType<LivingEntity> WARDEN = register("warden", Builder.<LivingEntity>of(LivingEntity::new, MobCategory.MONSTER).sized(0.9f, 2.9f));

    private final EntityFactory<T> factory;
    private final MobCategory category;
    public final float width, height, eyeHeight;
    public final int clientTrackingRange, updateInterval;

    private EntityType(Builder<T> b) {
        factory = b.factory; category = b.category; width = b.width; height = b.height;
        eyeHeight = b.eyeHeight < 0 ? b.height * 0.85f : b.eyeHeight;
        clientTrackingRange = b.clientTrackingRange; updateInterval = b.updateInterval;
    }

    private static <T extends Entity> EntityType<T> register(String id, Builder<T> b) {
        return Registry.register(BuiltInRegistries.ENTITY_TYPE, "minecraft:" + id, b.build(id));
    }

    /** A new entity of this type, or null for types that are not made by a factory (players). */
    public T create(Level level) { return factory == null ? null : factory.create(this, level); }
    public MobCategory getCategory() { return category; }
    public String getDescriptionId() {
        ResourceLocation id = BuiltInRegistries.ENTITY_TYPE.getKey(this);
        return "entity." + id.getNamespace() + "." + id.getPath().replace('/', '.');
    }

    public interface EntityFactory<T extends Entity> { T create(EntityType<T> type, Level level); }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private final MobCategory category;
        private float width = 0.6f, height = 1.8f, eyeHeight = -1;
        private int clientTrackingRange = 5, updateInterval = 3;

        private Builder(EntityFactory<T> factory, MobCategory category) { this.factory = factory; this.category = category; }
        public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory, category); }
        public Builder<T> sized(float w, float h) { width = w; height = h; return this; }
        public Builder<T> eyeHeight(float h) { eyeHeight = h; return this; }
        public Builder<T> clientTrackingRange(int r) { clientTrackingRange = r; return this; }
        public Builder<T> updateInterval(int i) { updateInterval = i; return this; }
        /**
         * The id is ignored in this stub, while Minecraft's build uses it to look up the entity's
         * data-fixer type.
         */
        public EntityType<T> build(String id) { return new EntityType<>(this); }
    }
}
