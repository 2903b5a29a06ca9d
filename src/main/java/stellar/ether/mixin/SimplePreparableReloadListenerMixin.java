/*
 * Injects into SimplePreparableReloadListener's two reload lambdas. It posts
 * SimpleListenerEvent.Prepare before preparation begins and SimpleListenerEvent.Post after the
 * prepared result is applied. Each event is posted on whatever thread runs the matching lambda.
 */
package stellar.ether.mixin;

import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimplePreparableReloadListener;
import net.minecraft.util.profiling.ProfilerFiller;
import net.neoforged.neoforge.common.NeoForge;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import stellar.ether.api.event.SimpleListenerEvent;

@Mixin(SimplePreparableReloadListener.class)
public class SimplePreparableReloadListenerMixin {
    /**
     * At HEAD of lambda$reload$0, whose parameters are the manager and profiler. The handler's
     * parameters must match that synthetic lambda's signature for the injection to apply.
     */
    @Inject(
            method = "lambda$reload$0",
            at = @At("HEAD")
    )
    public void prepare(ResourceManager resourceManager, ProfilerFiller profiler, CallbackInfoReturnable<Object> cir) {
        NeoForge.EVENT_BUS.post(new SimpleListenerEvent.Prepare(resourceManager, profiler));
    }

    /**
     * At TAIL, so Post fires only after apply has consumed the result. The result is typed Object
     * because the lambda's generic type is erased.
     */
    @Inject(
            method = "lambda$reload$1",
            at = @At("TAIL")
    )
    public void apply(ResourceManager resourceManager, ProfilerFiller profiler, Object result, CallbackInfo ci) {
        NeoForge.EVENT_BUS.post(new SimpleListenerEvent.Post<>(resourceManager, profiler, result));
    }
}
