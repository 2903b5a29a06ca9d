/*
 * Calls the two mixin handlers directly, with hand-built callback infos. The listener mixin's
 * prepare and apply hooks must post Prepare and Post events on the game bus, carrying the manager,
 * the profiler and the prepared result. The reload-instance mixin's create hook must post
 * ResourceReloadDone only after the reload's futures finish, through the game executor, naming
 * that executor's side. The last test reads the loader metadata and the mixin config from the
 * classpath.
 */
package stellar.ether

import java.util.concurrent.CompletableFuture
import java.util.concurrent.Executor
import net.minecraft.server.MinecraftServer
import net.minecraft.server.packs.resources.PreparableReloadListener
import net.minecraft.server.packs.resources.ReloadInstance
import net.minecraft.server.packs.resources.ResourceManager
import net.minecraft.server.packs.resources.SimpleReloadInstance
import net.minecraft.util.Unit
import net.minecraft.util.profiling.ProfilerFiller
import net.neoforged.fml.LogicalSide
import net.neoforged.neoforge.common.NeoForge
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable
import stellar.ether.api.event.ResourceReloadDone
import stellar.ether.api.event.SimpleListenerEvent
import stellar.ether.mixin.SimplePreparableReloadListenerMixin
import stellar.ether.mixin.SimpleReloadInstanceMixin

class ReloadEventsTest {
    /**
     * A bare manager and a profiler whose push and pop do nothing; the events must carry these
     * same instances.
     */
    private val manager = object : ResourceManager {}
    private val profiler = object : ProfilerFiller {
        override fun push(name: String) {}
        override fun pop() {}
    }

    @Test
    fun `prepare and post reach the game bus around a simple listener's reload`() {
        val seen = mutableListOf<SimpleListenerEvent>()
        NeoForge.EVENT_BUS.addListener(SimpleListenerEvent.Prepare::class.java) { seen += it }
        NeoForge.EVENT_BUS.addListener(SimpleListenerEvent.Post::class.java) { seen += it }
        val mixin = SimplePreparableReloadListenerMixin()

        // The hooks are called in the order a reload runs them. The string handed to apply is the
        // result the Post event must carry.
        mixin.prepare(manager, profiler, CallbackInfoReturnable("lambda\$reload\$0", false))
        mixin.apply(manager, profiler, "prepared", CallbackInfo("lambda\$reload\$1", false))

        assertTrue(seen[0] is SimpleListenerEvent.Prepare)
        assertEquals("prepared", (seen[1] as SimpleListenerEvent.Post<*>).result)
        assertSame(manager, seen[1].resourceManager)
        assertSame(profiler, seen[1].profiler)
    }

    /** Creates a reload instance and calls the handler as the woven create would. */
    private fun reload(game: Executor, alsoWaitedFor: CompletableFuture<Unit>, listeners: List<PreparableReloadListener>) {
        // Background work runs inline, so only the game executor can hold back the done event.
        val background = Executor { it.run() }
        val instance = SimpleReloadInstance.create(manager, listeners, background, game, alsoWaitedFor, false)
        // create is found by name, made accessible and invoked statically. Its callback already
        // holds the instance made above, as the woven hook would receive it. single throws unless
        // exactly one method matches.
        SimpleReloadInstanceMixin::class.java.declaredMethods.single { it.name == "create" }.apply { isAccessible = true }
            .invoke(null, manager, listeners, background, game, alsoWaitedFor, false, CallbackInfoReturnable<ReloadInstance>("create", false, instance))
    }

    @Test
    fun `reload done is posted through the game executor with the side it names`() {
        val done = mutableListOf<ResourceReloadDone>()
        NeoForge.EVENT_BUS.addListener(ResourceReloadDone::class.java) { done += it }
        val listeners = listOf(object : PreparableReloadListener {})
        val queued = mutableListOf<Runnable>()
        val client = Executor { queued += it }
        val waitedFor = CompletableFuture<Unit>()

        reload(client, waitedFor, listeners)
        assertTrue(done.isEmpty())
        waitedFor.complete(Unit.INSTANCE)
        // Nothing is posted until the game executor runs the task.
        assertTrue(done.isEmpty())
        // single also checks that exactly one task was queued. Running that task posts one event,
        // which names the client side for a plain executor.
        queued.single().run()
        assertEquals(LogicalSide.CLIENT, done.single().side)
        assertSame(listeners, done.single().listeners)
        assertSame(client, done.single().gameExecutor)

        val server = MinecraftServer()
        val failing = CompletableFuture<Unit>()
        // No queue is drained here, so the server executor must run the task at once. A reload
        // that fails still posts its done event.
        reload(server, failing, listeners)
        failing.completeExceptionally(IllegalStateException("reload failed"))
        assertEquals(LogicalSide.SERVER, done[1].side)
    }

    @Test
    fun `the loader's metadata names both mods and the two mixins`() {
        val loader = javaClass.classLoader
        val toml = loader.getResource("META-INF/neoforge.mods.toml")!!.readText()
        for (mod in listOf(Common::class.java, stellar.aquatic.Aquatic::class.java))
            // Each mod's modId line is built from its @Mod value, so the toml and the annotations
            // must agree.
            assertTrue("modId = \"${mod.getAnnotation(net.neoforged.fml.common.Mod::class.java).value}\"" in toml)
        val config = loader.getResource("ether.mixins.json")!!.readText()
        assertTrue("config = \"ether.mixins.json\"" in toml)
        for (mixin in listOf(SimplePreparableReloadListenerMixin::class.java, SimpleReloadInstanceMixin::class.java))
            // Each mixin must appear quoted by its simple name, and its package must appear
            // somewhere in the config.
            assertTrue("\"${mixin.simpleName}\"" in config && mixin.packageName in config)
    }
}
