// Stand-in for NeoForge (not served here): only what this mod calls.
package net.neoforged.neoforge.client.event;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.world.entity.*;
import net.neoforged.bus.api.Event;

public abstract class EntityRenderersEvent extends Event {
    public static class RegisterLayerDefinitions extends EntityRenderersEvent {
        /** Every layer registered so far, baked by EntityRendererProvider.Context.bakeLayer. */
        public static final Map<ModelLayerLocation, Supplier<LayerDefinition>> LAYERS = new HashMap<>();

        public void registerLayerDefinition(ModelLayerLocation location, Supplier<LayerDefinition> definition) { LAYERS.put(location, definition); }
    }

    public static class RegisterRenderers extends EntityRenderersEvent {
        public <T extends Entity> void registerEntityRenderer(EntityType<? extends T> type, EntityRendererProvider<T> provider) { EntityRenderers.register(type, provider); }
    }
}
