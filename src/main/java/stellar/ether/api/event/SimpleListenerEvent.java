/*
 * Events that bracket the two phases of a SimplePreparableReloadListener reload. Prepare fires
 * when preparation starts, and Post fires after the prepared result has been applied.
 * SimplePreparableReloadListenerMixin posts both, passing along the reload's resource manager and
 * profiler, which the base class keeps.
 */
package stellar.ether.api.event;

import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.util.profiling.ProfilerFiller;
import net.neoforged.bus.api.Event;

public abstract class SimpleListenerEvent extends Event {
    private final ResourceManager resourceManager;
    private final ProfilerFiller profiler;

    public SimpleListenerEvent(ResourceManager resourceManager, ProfilerFiller profiler) {
        this.resourceManager = resourceManager;
        this.profiler = profiler;
    }

    public ResourceManager getResourceManager() {
        return resourceManager;
    }

    public ProfilerFiller getProfiler() {
        return profiler;
    }

    /**
     * Posted before the listener's prepare work runs, so there is no result yet.
     */
    public static class Prepare extends SimpleListenerEvent {
        public Prepare(ResourceManager resourceManager, ProfilerFiller profiler) {
            super(resourceManager, profiler);
        }
    }

    /**
     * The mixin creates this with an Object result, so T is inferred as Object and carries no
     * runtime type check.
     */
    public static class Post<T> extends SimpleListenerEvent {

        private final T result;

        public T getResult() {
            return result;
        }

        public Post(ResourceManager resourceManager, ProfilerFiller profiler, T result) {
            super(resourceManager, profiler);
            this.result = result;
        }
    }
}
