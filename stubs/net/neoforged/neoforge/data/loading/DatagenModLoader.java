// Stand-in for NeoForge (not served here): only what this mod calls.
package net.neoforged.neoforge.data.loading;

public final class DatagenModLoader {
    /** Set by whoever starts a data run. */
    public static boolean runningDataGen;
    public static boolean isRunningDataGen() { return runningDataGen; }
}
