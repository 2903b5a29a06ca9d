/*
 * Draws living entities with a model and texture chosen per entity by subclasses through
 * selectModel and selectTexture. Each render call picks the model, stores it in activeModel and
 * the inherited model field, then lets LivingEntityRenderer draw; that model stays active until
 * the next render.
 */
package stellar.ether.client.renderer.entity

import com.mojang.blaze3d.vertex.PoseStack
import net.minecraft.client.model.EntityModel
import net.minecraft.client.renderer.MultiBufferSource
import net.minecraft.client.renderer.entity.EntityRendererProvider
import net.minecraft.client.renderer.entity.LivingEntityRenderer
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.entity.LivingEntity

abstract class MultimodelRenderer<E : LivingEntity>(
    val context: EntityRendererProvider.Context,
    defaultModel: EntityModel<E>, shadowRadius: Float,
) : LivingEntityRenderer<E, EntityModel<E>>(context, defaultModel, shadowRadius)
{
    /**
     * Starts as defaultModel, so getModel returns a model even before the first render.
     */
    private var activeModel = defaultModel

    override fun getModel(): EntityModel<E> = activeModel

    abstract fun selectModel(entity: E): EntityModel<E>
    abstract fun selectTexture(entity: E): ResourceLocation

    override fun getTextureLocation(entity: E) = selectTexture(entity)

    override fun render(
        entity: E, entityYaw: Float, partialTicks: Float,
        poseStack: PoseStack, buffer: MultiBufferSource, packedLight: Int,
    ) {
        // Swap the model per entity before the base renderer draws it
        activeModel = selectModel(entity)
        // Keeps the inherited model field in step with activeModel, so base code reading either
        // sees the same model.
        model = activeModel
        super.render(entity, entityYaw, partialTicks, poseStack, buffer, packedLight)
    }
}
