// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.server;

import java.util.concurrent.Executor;

/** The server is its own game executor; in-process, a task runs as it is handed over. */
public class MinecraftServer implements Executor {
    @Override public void execute(Runnable task) { task.run(); }
}
