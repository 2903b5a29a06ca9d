// Stand-in for NeoForge (not served here): only what this mod calls.
package net.neoforged.fml.loading;

import net.neoforged.api.distmarker.Dist;

public final class FMLEnvironment {
    /** Set by the loader (here: the example or a test) before the mods initialise. */
    public static Dist dist = Dist.CLIENT;
}
