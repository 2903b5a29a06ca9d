// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {
    protected final EntityRenderDispatcher entityRenderDispatcher;
    protected float shadowRadius;

    protected EntityRenderer(EntityRendererProvider.Context context) { this.entityRenderDispatcher = context.entityRenderDispatcher; }

    public abstract ResourceLocation getTextureLocation(T entity);

    /** Base drawing: the name tag, recorded as "name_tag" under the current pose. */
    public void render(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        if (shouldShowName(entity)) buffer.record(null, "name_tag", poseStack.last().pose());
    }

    protected boolean shouldShowName(T entity) {
        return entity.shouldShowName() || entity.hasCustomName() && entity == entityRenderDispatcher.crosshairPickEntity;
    }
}
