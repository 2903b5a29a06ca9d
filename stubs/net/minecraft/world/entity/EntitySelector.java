// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.world.entity;

import java.util.function.*;
import net.minecraft.world.entity.player.*;

public final class EntitySelector {
    public static final Predicate<Entity> NO_SPECTATORS = e -> !e.isSpectator();
    public static final Predicate<Entity> NO_CREATIVE_OR_SPECTATOR = e -> !(e instanceof Player p && (p.isSpectator() || p.isCreative()));
}
