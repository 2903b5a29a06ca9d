// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.world.entity.animal;

import net.minecraft.nbt.*;
import net.minecraft.network.syncher.*;
import net.minecraft.sounds.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public abstract class AbstractFish extends PathfinderMob implements Bucketable {
    private static final EntityDataAccessor<Boolean> FROM_BUCKET = SynchedEntityData.defineId(AbstractFish.class, EntityDataSerializers.BOOLEAN);

    protected AbstractFish(EntityType<? extends AbstractFish> type, Level level) { super(type, level); }

    public static AttributeSupplier.Builder createAttributes() { return Mob.createMobAttributes().add(Attributes.MAX_HEALTH, 3); }
    /**
     * Nothing in this stub plays this sound, unlike Minecraft, where a fish out of water hops
     * about on the ground and plays it.
     */
    protected abstract SoundEvent getFlopSound();
    protected boolean canRandomSwim() { return true; }
    @Override protected void defineSynchedData(SynchedEntityData.Builder b) { super.defineSynchedData(b); b.define(FROM_BUCKET, false); }
    @Override public boolean fromBucket() { return entityData.get(FROM_BUCKET); }
    @Override public void setFromBucket(boolean b) { entityData.set(FROM_BUCKET, b); }
    @Override public void saveToBucketTag(ItemStack stack) { Bucketable.saveDefaultDataToBucketTag(this, stack); }
    @Override public void loadFromBucketTag(CompoundTag tag) { Bucketable.loadDefaultDataFromBucketTag(this, tag); }
    @Override public SoundEvent getPickupSound() { return SoundEvents.BUCKET_FILL_FISH; }
    @Override public InteractionResult mobInteract(Player player, InteractionHand hand) {
        return Bucketable.bucketMobPickup(player, hand, this).orElseGet(() -> super.mobInteract(player, hand));
    }
}
