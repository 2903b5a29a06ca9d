/*
 * Describes and draws the piranha arrow's mesh: createBodyLayer lays out two boxes on a 32 x 32
 * texture, and the ModelPart baked from that layer is passed in and rendered whole, with no posing
 * of its own.
 */
package stellar.aquatic.client.renderer.entity.piranha

import com.mojang.blaze3d.vertex.PoseStack
import com.mojang.blaze3d.vertex.VertexConsumer

import net.minecraft.client.model.geom.ModelLayerLocation
import net.minecraft.client.model.geom.ModelPart
import net.minecraft.client.model.geom.builders.CubeListBuilder
import net.minecraft.client.model.geom.builders.LayerDefinition
import net.minecraft.client.model.geom.builders.MeshDefinition
import net.minecraft.client.model.geom.builders.PartPose

import stellar.aquatic.loc

/**
 * A shaft with a small piranha at its tip. It has no animation: [PiranhaArrowRenderer] turns and
 * wobbles it through the pose stack.
 */
class PiranhaArrowModel(private val root: ModelPart) {

    fun renderToBuffer(poseStack: PoseStack, buffer: VertexConsumer, packedLight: Int, packedOverlay: Int) {
        root.render(poseStack, buffer, packedLight, packedOverlay)
    }

    companion object {
        val LAYER_LOCATION = ModelLayerLocation(loc("piranha_arrow"), "main")

        fun createBodyLayer(): LayerDefinition {
            val mesh = MeshDefinition()
            // A 1 x 1 x 16 shaft centred on z = 0, so it runs from z = -8 to 8 at height 22.
            mesh.root.addOrReplaceChild(
                "shaft",
                CubeListBuilder.create().addBox(-0.5F, -0.5F, -8.0F, 1.0F, 1.0F, 16.0F),
                PartPose.offset(0.0F, 22.0F, 0.0F)
            )
            // Offset to the shaft's front end: its box spans z -12 to -7, overlapping the shaft by
            // one unit.
            mesh.root.addOrReplaceChild(
                "fish",
                CubeListBuilder.create().addBox(-1.0F, -2.0F, -4.0F, 2.0F, 4.0F, 5.0F),
                PartPose.offset(0.0F, 22.0F, -8.0F)
            )
            return LayerDefinition.create(mesh, 32, 32)
        }
    }
}
