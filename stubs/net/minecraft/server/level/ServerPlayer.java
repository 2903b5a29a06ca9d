// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.*;

public class ServerPlayer extends Player {
    public ServerPlayer(ServerLevel level) { super(level); }
}
