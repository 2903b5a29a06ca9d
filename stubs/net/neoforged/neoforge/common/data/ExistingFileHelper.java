// Stand-in for NeoForge (not served here): only what this mod calls.
package net.neoforged.neoforge.common.data;

import net.minecraft.resources.ResourceLocation;

/** Answers whether a resource exists; art and vanilla assets are not loaded here, so all are taken as present. */
public class ExistingFileHelper {
    public boolean exists(ResourceLocation loc, String pathSuffix, String pathPrefix) { return true; }
}
