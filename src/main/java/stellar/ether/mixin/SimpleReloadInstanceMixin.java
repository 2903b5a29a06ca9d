/*
 * Hooks SimpleReloadInstance.create so that each reload instance it builds also posts a
 * ResourceReloadDone event once the reload's done future completes. The side is inferred from the
 * game executor. The event is dispatched through that same executor, so handlers run there rather
 * than on whichever thread completed the future.
 */
package stellar.ether.mixin;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.packs.resources.PreparableReloadListener;
import net.minecraft.server.packs.resources.ReloadInstance;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimpleReloadInstance;
import net.minecraft.util.Unit;
import net.neoforged.fml.LogicalSide;
import net.neoforged.neoforge.common.NeoForge;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import stellar.ether.api.event.ResourceReloadDone;

@Mixin(SimpleReloadInstance.class)
public class SimpleReloadInstanceMixin {
    /**
     * At TAIL, so the constructed instance is available through cir.getReturnValue().
     */
    @Inject(
            at = @At("TAIL"),
            method = "create"
    )
    private static void create(
            ResourceManager resourceManager,
            List<PreparableReloadListener> listeners,
            Executor backgroundExecutor,
            Executor gameExecutor,
            CompletableFuture<Unit> alsoWaitedFor,
            boolean profiled,
            CallbackInfoReturnable<ReloadInstance> cir
    ) {
        // The server acts as its own game executor; anything else is the client.
        LogicalSide side = (gameExecutor instanceof MinecraftServer) ? LogicalSide.SERVER : LogicalSide.CLIENT;

        // whenComplete runs on both normal and exceptional completion, and res and ex are ignored,
        // so the event is posted even when a reload fails.
        cir.getReturnValue().done().whenComplete((res, ex) -> {
            gameExecutor.execute(
                    () -> NeoForge.EVENT_BUS.post(
                            new ResourceReloadDone(listeners, side, backgroundExecutor, gameExecutor)
                    )
            );
        });
    }
}
