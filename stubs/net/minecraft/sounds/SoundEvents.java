// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.sounds;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
    public static final SoundEvent BUCKET_EMPTY_FISH = register("item.bucket.empty_fish");
    public static final SoundEvent BUCKET_FILL_FISH = register("item.bucket.fill_fish");
    public static final SoundEvent FISH_SWIM = register("entity.fish.swim");
    public static final SoundEvent SALMON_FLOP = register("entity.salmon.flop");
    public static final SoundEvent SALMON_AMBIENT = register("entity.salmon.ambient");
    public static final SoundEvent SALMON_DEATH = register("entity.salmon.death");
    public static final SoundEvent SALMON_HURT = register("entity.salmon.hurt");
    public static final SoundEvent GENERIC_EAT = register("entity.generic.eat");
    public static final SoundEvent FOX_BITE = register("entity.fox.bite");
    public static final SoundEvent ITEM_BREAK = register("entity.item.break");
    public static final SoundEvent FISHING_BOBBER_RETRIEVE = register("entity.fishing_bobber.retrieve");

    private static SoundEvent register(String id) { return Registry.register(BuiltInRegistries.SOUND_EVENT, id, SoundEvent.createVariableRangeEvent(ResourceLocation.withDefaultNamespace(id))); }
}
