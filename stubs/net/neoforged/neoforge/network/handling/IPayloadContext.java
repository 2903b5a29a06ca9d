// Stand-in for NeoForge (not served here): only what this mod calls.
package net.neoforged.neoforge.network.handling;

import java.util.concurrent.CompletableFuture;
import net.minecraft.world.entity.player.Player;

public interface IPayloadContext {
    /** The receiving side's player. */
    Player player();
    CompletableFuture<Void> enqueueWork(Runnable task);
}
