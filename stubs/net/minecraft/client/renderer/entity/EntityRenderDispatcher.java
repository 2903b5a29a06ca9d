// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.*;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.*;

public class EntityRenderDispatcher {
    public Entity crosshairPickEntity;
    private final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();

    /** The renderer for the entity's type, made once from the factory registered in EntityRenderers. */
    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<? super T> getRenderer(T entity) {
        return (EntityRenderer<? super T>) renderers.computeIfAbsent(entity.getType(), t -> {
            EntityRendererProvider<?> p = EntityRenderers.PROVIDERS.get(t);
            if (p == null) throw new IllegalStateException("No renderer registered for " + t);
            return p.create(new EntityRendererProvider.Context(this));
        });
    }

    public <T extends Entity> void render(T entity, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        getRenderer(entity).render(entity, entity.getYRot(), partialTick, poseStack, buffer, packedLight);
    }
}
