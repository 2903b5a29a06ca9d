// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;
import net.minecraft.world.entity.*;

public final class DefaultAttributes {
    public static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = new HashMap<>();
    public static AttributeSupplier getSupplier(EntityType<?> type) { return SUPPLIERS.get(type); }
}
