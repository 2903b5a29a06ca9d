/*
 * An event carrying the listeners, the logical side and both executors of a finished resource
 * reload. SimpleReloadInstanceMixin builds it and posts it through the game executor once the
 * reload's done future completes. The constructor stores each argument as given, so the listener
 * list is the same object the reload was created with.
 */
package stellar.ether.api.event;

import java.util.List;
import java.util.concurrent.Executor;

import net.minecraft.server.packs.resources.PreparableReloadListener;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.LogicalSide;

public class ResourceReloadDone extends Event {
    private final List<PreparableReloadListener> listeners;

    /**
     * Set by the creator to SERVER when the game executor is a MinecraftServer, and to CLIENT
     * otherwise.
     */
    private final LogicalSide side;

    private final Executor backgroundExecutor;

    /**
     * The event itself is posted through this executor, so handlers already run in its context.
     */
    private final Executor gameExecutor;

    public ResourceReloadDone(
            List<PreparableReloadListener> listeners,
            LogicalSide side,
            Executor backgroundExecutor,
            Executor gameExecutor
    ) {
        this.listeners = listeners;
        this.side = side;
        this.backgroundExecutor = backgroundExecutor;
        this.gameExecutor = gameExecutor;
    }

    public List<PreparableReloadListener> getListeners() {
        return listeners;
    }

    public LogicalSide getSide() {
        return side;
    }

    public Executor getBackgroundExecutor() {
        return backgroundExecutor;
    }

    public Executor getGameExecutor() {
        return gameExecutor;
    }
}
