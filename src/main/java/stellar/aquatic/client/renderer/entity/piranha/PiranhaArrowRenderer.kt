/*
 * Draws the piranha arrow. It orients the model from the interpolated yaw and pitch, adds a
 * decaying wobble while shakeTime is positive, then applies a fixed rotation, scale and offset
 * before drawing with a cutout render type and a fixed texture.
 */
package stellar.aquatic.client.renderer.entity.piranha

import com.mojang.blaze3d.vertex.PoseStack
import com.mojang.math.Axis
import net.minecraft.client.renderer.MultiBufferSource
import net.minecraft.client.renderer.RenderType
import net.minecraft.client.renderer.entity.EntityRenderer
import net.minecraft.client.renderer.entity.EntityRendererProvider
import net.minecraft.client.renderer.texture.OverlayTexture
import net.minecraft.resources.ResourceLocation
import net.minecraft.util.Mth
import stellar.aquatic.content.entity.piranha.arrow.PiranhaArrowEntity
import stellar.aquatic.loc

class PiranhaArrowRenderer(context: EntityRendererProvider.Context) : EntityRenderer<PiranhaArrowEntity>(context) {
    private val model = PiranhaArrowModel(context.bakeLayer(PiranhaArrowModel.LAYER_LOCATION))

    override fun render(
        entity: PiranhaArrowEntity,
        entityYaw: Float,
        partialTicks: Float,
        poseStack: PoseStack,
        buffer: MultiBufferSource,
        packedLight: Int
    ) {
        poseStack.pushPose()

        poseStack.mulPose(Axis.YP.rotationDegrees(Mth.lerp(partialTicks, entity.yRotO, entity.yRot) - 90.0F))

        poseStack.mulPose(Axis.ZP.rotationDegrees(Mth.lerp(partialTicks, entity.xRotO, entity.xRot)))

        // shake counts down smoothly within a tick. For example, shakeTime 7 at partialTicks 0.5
        // gives 6.5, so the angle is -sin(19.5) * 6.5, about -3.9 degrees, and the swing narrows
        // as shakeTime falls.
        val shake = entity.shakeTime.toFloat() - partialTicks
        if (shake > 0.0F) {
            val wobble = -Mth.sin(shake * 3.0F) * shake
            poseStack.mulPose(Axis.ZP.rotationDegrees(wobble))
        }

        // These fixed turns, together with the scale and offset below, are the same every frame
        // and only place the model relative to the entity.
        poseStack.mulPose(Axis.XN.rotationDegrees(-135.0F))
        poseStack.mulPose(Axis.YN.rotationDegrees(90.0F))

        poseStack.scale(0.7f, 0.7f, 0.7f)

        poseStack.translate(0.0f, -1.3f, -0.5f)

        model.renderToBuffer(
            poseStack,
            buffer.getBuffer(RenderType.entityCutout(getTextureLocation(entity))),
            packedLight,
            OverlayTexture.NO_OVERLAY
        )

        // Popped before super.render, so the base renderer draws with the stack as it was passed
        // in.
        poseStack.popPose()
        super.render(entity, entityYaw, partialTicks, poseStack, buffer, packedLight)
    }

    override fun getTextureLocation(entity: PiranhaArrowEntity): ResourceLocation {
        return loc("textures/entity/piranha_arrow.png")
    }
}
