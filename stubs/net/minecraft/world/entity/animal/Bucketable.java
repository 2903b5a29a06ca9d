// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.world.entity.animal;

import java.util.*;
import net.minecraft.core.component.*;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.*;
import net.minecraft.sounds.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.*;

public interface Bucketable {
    boolean fromBucket();
    void setFromBucket(boolean fromBucket);
    void saveToBucketTag(ItemStack stack);
    void loadFromBucketTag(CompoundTag tag);
    ItemStack getBucketItemStack();
    SoundEvent getPickupSound();

    /**
     * Only the name and health are saved here, while Minecraft also keeps flags such as NoAI,
     * Silent, NoGravity, Glowing and Invulnerable.
     */
    static void saveDefaultDataToBucketTag(Mob mob, ItemStack stack) {
        CustomData.update(DataComponents.BUCKET_ENTITY_DATA, stack, tag -> {
            if (mob.hasCustomName()) tag.putString("CustomName", mob.getCustomName().getString());
            tag.putFloat("Health", mob.getHealth());
        });
    }
    static void loadDefaultDataFromBucketTag(Mob mob, CompoundTag tag) {
        if (tag.contains("CustomName")) mob.setCustomName(Component.literal(tag.getString("CustomName")));
        if (tag.contains("Health")) mob.setHealth(tag.getFloat("Health"));
    }
    /** With a water bucket in hand: puts the mob's bucket stack in the hand and removes the mob. */
    static <T extends LivingEntity & Bucketable> Optional<InteractionResult> bucketMobPickup(Player player, InteractionHand hand, T mob) {
        if (!player.getItemInHand(hand).is(Items.WATER_BUCKET) || !mob.isAlive()) return Optional.empty();
        mob.playSound(mob.getPickupSound(), 1f, 1f);
        ItemStack bucket = mob.getBucketItemStack();
        mob.saveToBucketTag(bucket);
        // The water bucket is always replaced here, while in Minecraft a player with infinite
        // materials keeps it and also gets the filled bucket.
        player.setItemInHand(hand, bucket);
        mob.discard();
        return Optional.of(InteractionResult.SUCCESS);
    }
}
