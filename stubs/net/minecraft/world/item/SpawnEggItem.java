// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.world.entity.*;

/** Spawns its entity type; every egg is listed by type. */
public class SpawnEggItem extends Item {
    public static final Map<EntityType<? extends Mob>, SpawnEggItem> BY_ID = new LinkedHashMap<>();
    private final EntityType<? extends Mob> type;
    public final int backgroundColor, highlightColor;

    public SpawnEggItem(EntityType<? extends Mob> type, int backgroundColor, int highlightColor, Properties properties) {
        super(properties); this.type = type; this.backgroundColor = backgroundColor; this.highlightColor = highlightColor;
        BY_ID.put(type, this);
    }
    public EntityType<?> getType(ItemStack stack) { return type; }
    public static Iterable<SpawnEggItem> eggs() { return BY_ID.values(); }
}
