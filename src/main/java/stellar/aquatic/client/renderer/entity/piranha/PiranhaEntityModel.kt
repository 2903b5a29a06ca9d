/*
 * Piranha model: the shared FishModel body and tail plus a jaw; setupAnim applies the common swim
 * and flop motion, then opens the jaw from the bite state and the ticks since the last attack.
 */
package stellar.aquatic.client.renderer.entity.piranha

import net.minecraft.client.model.geom.ModelLayerLocation
import net.minecraft.client.model.geom.ModelPart
import net.minecraft.client.model.geom.builders.CubeListBuilder
import net.minecraft.client.model.geom.builders.PartPose
import stellar.aquatic.client.renderer.entity.FishModel
import stellar.aquatic.content.entity.piranha.PiranhaEntity
import stellar.aquatic.loc
import kotlin.math.PI
import kotlin.math.sin

/** Its body is the 0.6 x 0.3 hitbox, with a jaw hinged under the front. */
class PiranhaEntityModel(root: ModelPart) : FishModel<PiranhaEntity>(root) {
    private val jaw = body.getChild("jaw")

    override fun setupAnim(entity: PiranhaEntity, limbSwing: Float, limbSwingAmount: Float, ageInTicks: Float, netHeadYaw: Float, headPitch: Float) {
        animate(entity.swim.isStarted, entity.flop.isStarted, ageInTicks)
        // lastAttackTick restarts at 0 with each bite, so the jaw opens and shuts over BITE_TICKS.
        val t = entity.lastAttackTick
        // Worked through: t = 5 gives sin(pi / 2), the full 0.7 radians; t = 0 gives sin(pi) = 0,
        // and from t = 10 on the jaw stays shut.
        jaw.xRot = if (entity.bite.isStarted && t < BITE_TICKS) 0.7F * sin(PI.toFloat() * (BITE_TICKS - t) / BITE_TICKS) else 0.0F
    }

    companion object {
        private const val BITE_TICKS = 10

        val LAYER_LOCATION = ModelLayerLocation(loc("piranha"), "main")

        fun createBodyLayer() = fishLayer(9.6F, 4.8F, 4.0F) {
            // Placed at z = -4.8, the body's front face, and y -1 to 0, the body's bottom unit;
            // the jaw box reaches 2 units forward of the face.
            it.addOrReplaceChild(
                "jaw",
                CubeListBuilder.create().addBox(-1.5F, 0.0F, -2.0F, 3.0F, 1.0F, 2.0F),
                PartPose.offset(0.0F, -1.0F, -4.8F)
            )
        }
    }
}
