/*
 * Renders piranhas with a 0.3 shadow radius and pitches the body with vertical speed. The model is
 * also shifted slightly whenever the fish is out of water.
 */
package stellar.aquatic.client.renderer.entity.piranha

import com.mojang.blaze3d.vertex.PoseStack
import net.minecraft.client.renderer.entity.EntityRendererProvider
import net.minecraft.client.renderer.entity.MobRenderer
import net.minecraft.resources.ResourceLocation
import net.minecraft.util.Mth
import org.joml.Quaternionf
import stellar.aquatic.content.entity.piranha.PiranhaEntity
import stellar.aquatic.index.positionVelocity
import stellar.aquatic.loc

class PiranhaRenderer(ctx: EntityRendererProvider.Context) :
		MobRenderer<PiranhaEntity, PiranhaEntityModel>(ctx, PiranhaEntityModel(ctx.bakeLayer(PiranhaEntityModel.LAYER_LOCATION)), 0.3f) {
	override fun getTextureLocation(entity: PiranhaEntity): ResourceLocation =
			loc("textures/entity/fish/piranha.png")

	override fun setupRotations(
			entity: PiranhaEntity,
			pose: PoseStack,
			age: Float,
			yaw: Float,
			partial: Float,
			scale: Float
	) {
		super.setupRotations(entity, pose, age, yaw, partial, scale)
		val q = Quaternionf()
		// clientPitch is fed the vertical velocity times 40 and returns the value used for the
		// tilt.
		val pitch = entity.clientPitch.update(partial, (entity.positionVelocity().y * 40.0).toFloat())
		// The value is scaled by 16 and capped at ±65 degrees before conversion to radians. For
		// example, 2 gives 32 degrees, while 5 would give 80 but is clamped to 65.
		q.rotateX(Mth.clamp(pitch * 16f, -65f, 65f) * Mth.DEG_TO_RAD)
		pose.mulPose(q)
		if (!entity.isInWater) {
			pose.translate(0.2f, 0.1f, 0.0f)
		}
	}
}
