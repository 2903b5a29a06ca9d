// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.data;

import java.nio.file.Path;
import java.util.*;

public class DataGenerator {
    private final PackOutput output;
    public final List<DataProvider> providers = new ArrayList<>();
    public DataGenerator(Path outputFolder) { output = new PackOutput(outputFolder); }
    public PackOutput getPackOutput() { return output; }
    public <T extends DataProvider> T addProvider(boolean run, T provider) { if (run) providers.add(provider); return provider; }
    /** Runs every provider in the order added, each to completion. */
    public void run() { for (DataProvider p : providers) p.run(CachedOutput.NO_CACHE).join(); }
}
