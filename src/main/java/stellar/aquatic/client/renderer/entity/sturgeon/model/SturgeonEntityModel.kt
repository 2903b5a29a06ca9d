/*
 * Adult sturgeon model: the plain FishModel body and tail, animated by the shared swim and flop
 * motion alone.
 */
package stellar.aquatic.client.renderer.entity.sturgeon.model

import net.minecraft.client.model.geom.ModelLayerLocation
import net.minecraft.client.model.geom.ModelPart
import stellar.aquatic.client.renderer.entity.FishModel
import stellar.aquatic.content.entity.sturgeon.SturgeonEntity
import stellar.aquatic.loc

/** The adult sturgeon: its body is the 0.7 x 0.4 hitbox. */
class SturgeonEntityModel(root: ModelPart) : FishModel<SturgeonEntity>(root) {
    override fun setupAnim(entity: SturgeonEntity, limbSwing: Float, limbSwingAmount: Float, ageInTicks: Float, netHeadYaw: Float, headPitch: Float) =
        animate(entity.swim.isStarted, entity.flop.isStarted, ageInTicks)

    companion object {
        val LAYER_LOCATION = ModelLayerLocation(loc("sturgeon"), "main")

        // 11.2 / 16 = 0.7 and 6.4 / 16 = 0.4 blocks; the tail is half the length, 5.6 units.
        fun createBodyLayer() = fishLayer(11.2F, 6.4F, 5.0F)
    }
}
