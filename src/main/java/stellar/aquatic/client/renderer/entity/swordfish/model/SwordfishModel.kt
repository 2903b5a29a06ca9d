/*
 * Swordfish model: the FishModel body and tail with a sword part added to the body, animated by
 * the shared swim and flop motion.
 */
package stellar.aquatic.client.renderer.entity.swordfish.model

import net.minecraft.client.model.geom.ModelLayerLocation
import net.minecraft.client.model.geom.ModelPart
import net.minecraft.client.model.geom.builders.CubeListBuilder
import net.minecraft.client.model.geom.builders.PartPose
import stellar.aquatic.client.renderer.entity.FishModel
import stellar.aquatic.content.entity.swordfish.SwordfishEntity
import stellar.aquatic.loc

/** Its body is the 1.2 x 0.7 hitbox, with a bill out of the front. */
class SwordfishModel(root: ModelPart) : FishModel<SwordfishEntity>(root) {
    override fun setupAnim(entity: SwordfishEntity, limbSwing: Float, limbSwingAmount: Float, ageInTicks: Float, netHeadYaw: Float, headPitch: Float) =
        animate(entity.swim.isStarted, entity.flop.isStarted, ageInTicks)

    companion object {
        val LAYER_LOCATION = ModelLayerLocation(loc("swordfish"), "main")

        // 19.2 / 16 = 1.2 and 11.2 / 16 = 0.7 blocks; the tail comes out 9.6 long.
        fun createBodyLayer() = fishLayer(19.2F, 11.2F, 6.0F) {
            // Set at the front face, z = -9.6, and at y = -6, near the body's mid-height of -5.6;
            // the box reaches 10 units forward.
            it.addOrReplaceChild(
                "sword",
                CubeListBuilder.create().addBox(-0.5F, -0.5F, -10.0F, 1.0F, 1.0F, 10.0F),
                PartPose.offset(0.0F, -6.0F, -9.6F)
            )
        }
    }
}
