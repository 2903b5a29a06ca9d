// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.client.renderer.entity;

import java.util.function.Supplier;
import net.minecraft.client.model.geom.*;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.world.entity.Entity;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> create(Context context);

    class Context {
        public final EntityRenderDispatcher entityRenderDispatcher;
        public Context(EntityRenderDispatcher dispatcher) { this.entityRenderDispatcher = dispatcher; }

        /** Bakes the layer definition registered for this location into a fresh part tree. */
        public ModelPart bakeLayer(ModelLayerLocation location) {
            Supplier<LayerDefinition> def = EntityRenderersEvent.RegisterLayerDefinitions.LAYERS.get(location);
            if (def == null) throw new IllegalArgumentException("No model for layer " + location);
            return def.get().bakeRoot();
        }
    }
}
