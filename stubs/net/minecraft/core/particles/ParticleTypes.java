// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.core.particles;

public final class ParticleTypes {
    public static final SimpleParticleType HAPPY_VILLAGER = new SimpleParticleType();
}
