// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.animal.Bucketable;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.Fluid;

/** A bucket holding a mob: emptying it pours the fluid and releases the mob with the stack's saved data. */
public class MobBucketItem extends Item {
    private final EntityType<?> type;
    private final Fluid content;
    private final SoundEvent emptySound;

    public MobBucketItem(EntityType<?> type, Fluid content, SoundEvent emptySound, Properties properties) {
        super(properties); this.type = type; this.content = content; this.emptySound = emptySound;
    }

    /** Pours the fluid at pos if the block there can be replaced, then releases the mob there. */
    public void checkExtraContent(Player player, Level level, ItemStack stack, BlockPos pos) {
        if (level.getBlockState(pos).canBeReplaced()) level.setBlockAndUpdate(pos, content.defaultFluidState().createLegacyBlock());
        if (level.isClientSide) return;
        Entity e = type.create(level);
        if (e == null) return;
        if (e instanceof Bucketable b) {
            b.loadFromBucketTag(stack.getOrDefault(DataComponents.BUCKET_ENTITY_DATA, CustomData.EMPTY).copyTag());
            b.setFromBucket(true);
        }
        e.setPos(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5);
        level.addFreshEntity(e);
        level.playSound(player, pos, emptySound, SoundSource.NEUTRAL, 1f, 1f);
    }
}
