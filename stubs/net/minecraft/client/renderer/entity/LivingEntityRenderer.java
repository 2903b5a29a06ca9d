// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> {
    protected M model;

    protected LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context);
        this.model = model;
        this.shadowRadius = shadowRadius;
    }

    public M getModel() { return model; }

    @Override
    public void render(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        poseStack.pushPose();
        float bodyRot = entity.yRotO + (entity.getYRot() - entity.yRotO) * partialTick;
        float age = entity.tickCount + partialTick;
        setupRotations(entity, poseStack, age, bodyRot, partialTick, 1.0F);
        // Models are built upside down with y = 24 at the feet.
        poseStack.scale(-1.0F, -1.0F, 1.0F);
        poseStack.translate(0.0F, -1.501F, 0.0F);
        float pitch = entity.xRotO + (entity.getXRot() - entity.xRotO) * partialTick;
        // Minecraft feeds real limb swing and head yaw here; this stub passes 0 for both, so limbs
        // and head turn never animate.
        model.setupAnim(entity, 0.0F, 0.0F, age, 0.0F, pitch);
        // Always NO_OVERLAY here, where Minecraft uses the hurt and death overlay.
        model.renderToBuffer(poseStack, buffer.getBuffer(RenderType.entityCutout(getTextureLocation(entity))), packedLight, OverlayTexture.NO_OVERLAY);
        poseStack.popPose();
        super.render(entity, entityYaw, partialTick, poseStack, buffer, packedLight);
    }

    protected void setupRotations(T entity, PoseStack poseStack, float ageInTicks, float bodyRot, float partialTick, float scale) {
        poseStack.mulPose(Axis.YP.rotationDegrees(180.0F - bodyRot));
    }

    @Override
    protected boolean shouldShowName(T entity) { return entity != Minecraft.getInstance().player; }
}
