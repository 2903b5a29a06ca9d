// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

/** A player without inventory: what it holds in each hand, creative (instabuild) or spectator, stats. */
public class Player extends LivingEntity {
    public final Abilities abilities = new Abilities();
    public final Map<ResourceLocation, Integer> stats = new HashMap<>();
    private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
    /**
     * Spectator mode here is a plain flag, while in Minecraft it comes from the player's game
     * mode.
     */
    public boolean spectator;
    private Pose forcedPose;

    public Player(Level level) { super(EntityType.PLAYER, level); }

    public ItemStack getItemInHand(InteractionHand hand) { return hands.getOrDefault(hand, Items.AIR.getDefaultInstance()); }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { hands.put(hand, stack); }
    public boolean hasInfiniteMaterials() { return abilities.instabuild; }
    public boolean isCreative() { return abilities.instabuild; }
    @Override public boolean isSpectator() { return spectator; }
    public Pose getForcedPose() { return forcedPose; }
    public void setForcedPose(Pose pose) { forcedPose = pose; }
    public void awardStat(ResourceLocation stat) { stats.merge(stat, 1, Integer::sum); }
}
