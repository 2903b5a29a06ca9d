// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.advancements.critereon;

import java.util.*;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.animal.Animal;

/** Records each breeding it is told of. */
public class BredAnimalsTrigger {
    public final List<Bred> triggered = new ArrayList<>();

    public void trigger(ServerPlayer player, Animal parent, Animal partner, AgeableMob child) { triggered.add(new Bred(player, parent, partner, child)); }

    public record Bred(ServerPlayer player, Animal parent, Animal partner, AgeableMob child) {}
}
