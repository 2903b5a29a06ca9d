// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.util;

import java.util.function.Supplier;
import net.minecraft.core.*;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public final class ParticleUtils {
    /** Particles are drawn by the client, which is not rebuilt; the count is drawn from the provider as the host does. */
    public static void spawnParticlesOnBlockFace(Level level, BlockPos pos, SimpleParticleType type, IntProvider count, Direction face, Supplier<Vec3> speed, double offset) {
        count.sample(level.random);
    }
}
