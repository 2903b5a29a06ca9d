// Stand-in for NeoForge (not served here): only what this mod calls.
package net.neoforged.neoforge.client.model.generators;

import net.minecraft.data.PackOutput;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public abstract class ItemModelProvider extends ModelProvider<ItemModelBuilder> {
    public ItemModelProvider(PackOutput output, String modid, ExistingFileHelper existingFileHelper) { super(output, modid, "item", ItemModelBuilder::new, existingFileHelper); }
}
