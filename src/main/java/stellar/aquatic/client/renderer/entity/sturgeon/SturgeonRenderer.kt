/*
 * Draws the sturgeon, choosing an adult or a baby model and texture from the entity's baby flag,
 * and tilting the body by its vertical speed. selectModel and selectTexture make that choice from
 * the baby flag. render wraps the base call in a pushed pose that holds the baby scale and the
 * out-of-water shift. setupRotations adds the pitch on top of the base rotation.
 */
package stellar.aquatic.client.renderer.entity.sturgeon

import com.mojang.blaze3d.vertex.PoseStack

import net.minecraft.client.model.EntityModel
import net.minecraft.client.renderer.MultiBufferSource
import net.minecraft.client.renderer.entity.EntityRendererProvider
import net.minecraft.resources.ResourceLocation
import net.minecraft.util.Mth

import org.joml.Quaternionf

import stellar.aquatic.client.renderer.entity.sturgeon.model.BabySturgeonEntityModel
import stellar.aquatic.client.renderer.entity.sturgeon.model.SturgeonEntityModel
import stellar.aquatic.content.entity.sturgeon.SturgeonEntity
import stellar.aquatic.index.positionVelocity
import stellar.aquatic.loc
import stellar.ether.client.renderer.entity.MultimodelRenderer

class SturgeonRenderer(
    ctx: EntityRendererProvider.Context,
    val default: SturgeonEntityModel,
    val baby: BabySturgeonEntityModel,
) : MultimodelRenderer<SturgeonEntity>(ctx, default, 0.4F) {

    override fun selectModel(entity: SturgeonEntity): EntityModel<SturgeonEntity> {
        if (entity.isBaby) return this.baby
        return this.default
    }

    override fun selectTexture(entity: SturgeonEntity): ResourceLocation {
        val variant = entity.variant
        // The texture path comes from the entity's variant, babyTexture for babies and texture
        // otherwise, resolved through loc.
        return if (entity.isBaby) loc(variant.babyTexture) else loc(variant.texture)
    }

    override fun render(
        entity: SturgeonEntity,
        entityYaw: Float,
        partialTicks: Float,
        poseStack: PoseStack,
        buffer: MultiBufferSource,
        packedLight: Int
    ) {
        // The scale is applied before the translate, so a baby out of water is shifted by half the
        // offset (0.1, 0.05) rather than (0.2, 0.1). Both are undone before the shadow and name.
        poseStack.pushPose()
        if (entity.isBaby) poseStack.scale(0.5F, 0.5F, 0.5F)

        if (!entity.isInWater) poseStack.translate(0.2F, 0.1F, 0.0F)

        super.render(entity, entityYaw, partialTicks, poseStack, buffer, packedLight)
        poseStack.popPose()
    }

    override fun setupRotations(
        entity: SturgeonEntity,
        pose: PoseStack,
        animTick: Float,
        yaw: Float,
        partialTicks: Float,
        scale: Float,
    ) {
        super.setupRotations(entity, pose, animTick, yaw, partialTicks, scale)

        val q = Quaternionf()
        // The target pitch is vertical velocity times 40, so rising at 0.1 per tick gives a target
        // of 4.0.
        val targetPitch = entity.positionVelocity().y * 40.0
        val pitch = entity.clientPitch.update(partialTicks, targetPitch.toFloat())
        // The pitch from update is multiplied by 4 and clamped to ±65 degrees before conversion to
        // radians: a returned 4 tilts 16 degrees, while 20 would give 80 and is cut to 65.
        q.rotateX(Mth.clamp(pitch * 4.0F, -65.0F, 65.0F) * Mth.DEG_TO_RAD)

        pose.mulPose(q)
    }

    override fun shouldShowName(entity: SturgeonEntity): Boolean {
        // A name shows only when the base check passes and either the entity's own shouldShowName
        // is true or it has a custom name and is the entity under the crosshair.
        return super.shouldShowName(entity) && (entity.shouldShowName() || entity.hasCustomName() && entity == this.entityRenderDispatcher.crosshairPickEntity)
    }
}
