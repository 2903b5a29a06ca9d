// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.world.entity.animal;

import net.minecraft.server.level.*;
import net.minecraft.stats.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public abstract class Animal extends AgeableMob {
    private int inLove;
    private ServerPlayer loveCause;

    protected Animal(EntityType<? extends Animal> type, Level level) { super(type, level); }

    public abstract boolean isFood(ItemStack stack);
    public boolean isInLove() { return inLove > 0; }
    public void setInLove(Player player) {
        inLove = 600;
        if (player instanceof ServerPlayer sp) loveCause = sp;
        level().broadcastEntityEvent(this, (byte) 18);
    }
    public void resetLove() { inLove = 0; }
    public ServerPlayer getLoveCause() { return loveCause; }
    public boolean canMate(Animal other) { return other != this && other.getClass() == getClass() && isInLove() && other.isInLove(); }

    /** Adds a baby from getBreedOffspring and sets both parents to wait before breeding again. */
    public void spawnChildFromBreeding(ServerLevel level, Animal partner) {
        AgeableMob child = getBreedOffspring(level, partner);
        if (child == null) return;
        ServerPlayer p = loveCause != null ? loveCause : partner.getLoveCause();
        if (p != null) p.awardStat(Stats.ANIMALS_BRED);
        setAge(6000); partner.setAge(6000);
        resetLove(); partner.resetLove();
        child.setBaby(true);
        child.setPos(getX(), getY(), getZ());
        // This stub only adds the child and awards the stat, unlike Minecraft, which also drops 1
        // to 7 experience and sets off the bred-animals advancement.
        level.addFreshEntity(child);
    }

    @Override public InteractionResult mobInteract(Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // Feeding a baby does nothing in this stub, unlike Minecraft, where it uses the item and
        // speeds up the baby's growth.
        if (isFood(stack) && getAge() == 0 && !isInLove()) {
            if (!player.hasInfiniteMaterials()) stack.shrink(1);
            setInLove(player);
            return InteractionResult.SUCCESS;
        }
        return super.mobInteract(player, hand);
    }
    @Override public void aiStep() {
        super.aiStep();
        if (getAge() != 0) inLove = 0;
        if (inLove > 0) inLove--;
    }
}
