// Stand-in for NeoForge (not served here): only what this mod calls.
package net.neoforged.neoforge.client.model.generators;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public abstract class ModelFile {
    protected final ResourceLocation location;
    protected ModelFile(ResourceLocation location) { this.location = location; }
    public ResourceLocation getLocation() { return location; }

    public static class ExistingModelFile extends ModelFile {
        public ExistingModelFile(ResourceLocation location, ExistingFileHelper existingHelper) {
            super(location);
            // The existence check runs in the constructor here. In NeoForge it runs through
            // assertExistence, which getExistingFile calls right after construction.
            if (!existingHelper.exists(location, ".json", "models")) throw new IllegalStateException("Model " + location + " does not exist");
        }
    }
}
