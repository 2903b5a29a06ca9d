/*
 * Draws the swordfish with one model and one fixed texture for every entity, babies included.
 * setupRotations adds a pitch from vertical velocity on top of the base rotation, then halves
 * babies and shifts fish that are out of water.
 */
package stellar.aquatic.client.renderer.entity.swordfish

import com.mojang.blaze3d.vertex.PoseStack

import net.minecraft.client.renderer.entity.EntityRendererProvider
import net.minecraft.client.renderer.entity.MobRenderer
import net.minecraft.resources.ResourceLocation
import net.minecraft.util.Mth

import org.joml.Quaternionf

import stellar.aquatic.client.renderer.entity.swordfish.model.SwordfishModel
import stellar.aquatic.content.entity.swordfish.SwordfishEntity
import stellar.aquatic.index.positionVelocity
import stellar.aquatic.loc

class SwordfishRenderer(ctx: EntityRendererProvider.Context) : MobRenderer<SwordfishEntity, SwordfishModel>(
    ctx,
    SwordfishModel(ctx.bakeLayer(SwordfishModel.LAYER_LOCATION)),
    0.4F
) {
    override fun getTextureLocation(entity: SwordfishEntity): ResourceLocation {
        return loc("textures/entity/fish/swordfish.png")
    }

    override fun setupRotations(
        entity: SwordfishEntity,
        pose: PoseStack,
        animTick: Float,
        yaw: Float,
        partialTicks: Float,
        scale: Float,
    ) {
        super.setupRotations(entity, pose, animTick, yaw, partialTicks, scale)

        val q = Quaternionf()
        val targetPitch = entity.positionVelocity().y * 40.0
        val pitch = entity.clientPitch.update(partialTicks, targetPitch.toFloat())
        // Velocity times 40 is the target; the result is multiplied by 4 and clamped to ±65
        // degrees, e.g. a returned 10 tilts 40 degrees.
        q.rotateX(Mth.clamp(pitch * 4.0F, -65.0F, 65.0F) * Mth.DEG_TO_RAD)

        pose.mulPose(q)

        // Scaling and translating after the rotation moves the out-of-water shift along the tilted
        // axes, and a baby's shift is halved to (0.1, 0.05).
        if (entity.isBaby) pose.scale(0.5F, 0.5F, 0.5F)

        if (!entity.isInWater) pose.translate(0.2F, 0.1F, 0.0F)
    }
}
