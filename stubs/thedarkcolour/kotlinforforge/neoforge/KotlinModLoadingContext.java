// Stand-in for Kotlin for Forge (not served here): only what this mod calls.
package thedarkcolour.kotlinforforge.neoforge;

import net.neoforged.bus.api.IEventBus;

/** Hands a mod its mod bus; the loader sets it before the mod initialises. */
public final class KotlinModLoadingContext {
    private static final KotlinModLoadingContext INSTANCE = new KotlinModLoadingContext();
    private IEventBus kEventBus;

    public static KotlinModLoadingContext get() { return INSTANCE; }
    public IEventBus getKEventBus() { return kEventBus; }
    public void setKEventBus(IEventBus bus) { kEventBus = bus; }
}
