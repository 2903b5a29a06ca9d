// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;

public final class Attributes {
    public static final Holder<Attribute> ATTACK_DAMAGE = register("generic.attack_damage", 2);
    public static final Holder<Attribute> ATTACK_SPEED = register("generic.attack_speed", 4);
    public static final Holder<Attribute> FOLLOW_RANGE = register("generic.follow_range", 32);
    public static final Holder<Attribute> MAX_HEALTH = register("generic.max_health", 20);
    public static final Holder<Attribute> MOVEMENT_SPEED = register("generic.movement_speed", 0.7);
    public static final Holder<Attribute> WATER_MOVEMENT_EFFICIENCY = register("generic.water_movement_efficiency", 0);

    private static Holder<Attribute> register(String id, double defaultValue) {
        // Attributes carry no allowed range here, while Minecraft's clamp values, for example max
        // health to 1 through 1024.
        Attribute a = Registry.register(BuiltInRegistries.ATTRIBUTE, "minecraft:" + id, new Attribute("attribute.name." + id, defaultValue));
        return BuiltInRegistries.ATTRIBUTE.wrapAsHolder(a);
    }
}
