package stellar.aquatic.client.renderer.entity

import com.mojang.blaze3d.vertex.PoseStack
import com.mojang.blaze3d.vertex.VertexConsumer
import net.minecraft.client.model.EntityModel
import net.minecraft.client.model.geom.ModelPart
import net.minecraft.client.model.geom.builders.CubeListBuilder
import net.minecraft.client.model.geom.builders.LayerDefinition
import net.minecraft.client.model.geom.builders.MeshDefinition
import net.minecraft.client.model.geom.builders.PartDefinition
import net.minecraft.client.model.geom.builders.PartPose
import net.minecraft.world.entity.Entity
import kotlin.math.PI
import kotlin.math.sin

/**
 * The fish models share one shape: a body resting on y = 24 (the feet) with a tail hinged at its
 * back. Swimming sways the tail; flopping lays the body on its side, rocks it and flaps the tail
 * faster.
 */
abstract class FishModel<T : Entity>(private val root: ModelPart) : EntityModel<T>() {
    protected val body: ModelPart = root.getChild("body")
    private val tail = body.getChild("tail")

    protected fun animate(swim: Boolean, flop: Boolean, ageInTicks: Float) {
        tail.yRot = when {
            flop -> 0.6F * sin(ageInTicks * 1.2F)
            swim -> 0.3F * sin(ageInTicks * 0.4F)
            else -> 0.0F
        }
        body.zRot = if (flop) (PI / 2).toFloat() + 0.2F * sin(ageInTicks * 0.8F) else 0.0F
    }

    override fun renderToBuffer(poseStack: PoseStack, buffer: VertexConsumer, packedLight: Int, packedOverlay: Int) {
        root.render(poseStack, buffer, packedLight, packedOverlay)
    }

    companion object {
        /**
         * Body of [length] x [height] x [thickness] units (16 per block), tail half as long;
         * [extra] adds parts to the body.
         */
        fun fishLayer(length: Float, height: Float, thickness: Float, extra: (PartDefinition) -> Unit = {}): LayerDefinition {
            val mesh = MeshDefinition()
            val body = mesh.root.addOrReplaceChild(
                "body",
                CubeListBuilder.create().addBox(-thickness / 2, -height, -length / 2, thickness, height, length),
                PartPose.offset(0.0F, 24.0F, 0.0F)
            )
            body.addOrReplaceChild(
                "tail",
                CubeListBuilder.create().addBox(-0.5F, -height / 2, 0.0F, 1.0F, height, length / 2),
                PartPose.offset(0.0F, -height / 2, length / 2)
            )
            extra(body)
            return LayerDefinition.create(mesh, 64, 32)
        }
    }
}
