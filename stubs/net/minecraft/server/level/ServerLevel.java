// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/** The server's level: tick() runs due scheduled ticks, one random tick per randomly ticking block, then the entities. */
public class ServerLevel extends Level implements ServerLevelAccessor {
    public ServerLevel() { super(false); }

    public Entity getEntity(UUID id) { return getEntities().get(id); }
    /** Particles go to the clients, which are not rebuilt; returns how many were sent. */
    public int sendParticles(SimpleParticleType type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) { return count; }

    @Override public void tick() {
        gameTime++;
        for (Ticks.Scheduled<Block> t : blockTicks.takeDue(gameTime)) {
            BlockState state = getBlockState(t.pos());
            if (state.is(t.type())) state.tick(this, t.pos(), random);
        }
        fluidTicks.takeDue(gameTime);
        for (BlockPos pos : new ArrayList<>(blocks.keySet())) {
            BlockState state = getBlockState(pos);
            if (state.isRandomlyTicking()) state.randomTick(this, pos, random);
        }
        super.tick();
    }
}
