// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.*;

public class DamageSources {
    /**
     * Builds a new source on each call; Minecraft caches the plain ones.
     */
    public DamageSource generic() { return new DamageSource("generic", null, null); }
    public DamageSource cactus() { return new DamageSource("cactus", null, null); }
    public DamageSource drown() { return new DamageSource("drown", null, null); }
    public DamageSource mobAttack(LivingEntity mob) { return new DamageSource("mob", mob, mob); }
    public DamageSource mobProjectile(Entity projectile, LivingEntity owner) { return new DamageSource("mob", projectile, owner); }
}
