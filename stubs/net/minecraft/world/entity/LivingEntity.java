// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.world.entity;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.sounds.*;
import net.minecraft.tags.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public class LivingEntity extends Entity {
    private final AttributeSupplier attributes;
    private float health, speed;
    public float xxa, yya, zza;
    public int hurtTime;
    private LivingEntity lastHurtByMob;
    private int lastHurtByMobTime;

    public LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        AttributeSupplier s = DefaultAttributes.getSupplier(type);
        attributes = s != null ? s : createLivingAttributes().build();
        health = getMaxHealth();
    }

    public static AttributeSupplier.Builder createLivingAttributes() {
        return new AttributeSupplier.Builder().add(Attributes.MAX_HEALTH).add(Attributes.MOVEMENT_SPEED).add(Attributes.WATER_MOVEMENT_EFFICIENCY);
    }
    public double getAttributeValue(Holder<Attribute> a) { return attributes.getValue(a); }
    public float getHealth() { return health; }
    public void setHealth(float h) { health = Math.max(0, Math.min(h, getMaxHealth())); }
    public float getMaxHealth() { return (float) getAttributeValue(Attributes.MAX_HEALTH); }
    public boolean isAlive() { return super.isAlive() && health > 0; }
    public boolean isBaby() { return false; }
    public float getSpeed() { return speed; }
    public void setSpeed(float s) { speed = s; }
    public LivingEntity getLastHurtByMob() { return lastHurtByMob; }
    public boolean isEffectiveAi() { return !level().isClientSide; }

    /** Counts hurt time down, forgets an old attacker, and loses air with the head under water. */
    @Override public void baseTick() {
        super.baseTick();
        if (hurtTime > 0) hurtTime--;
        if (lastHurtByMob != null && tickCount - lastHurtByMobTime > 100) lastHurtByMob = null;
        // Every living entity loses air under water here, while Minecraft skips this for entities
        // that can breathe under water.
        if (isAlive() && level().getBlockState(BlockPos.containing(getX(), getEyeY(), getZ())).getFluidState().is(FluidTags.WATER)) {
            setAirSupply(getAirSupply() - 1);
            if (getAirSupply() == -20) { setAirSupply(0); hurt(damageSources().drown(), 2f); }
        } else setAirSupply(Math.min(getAirSupply() + 4, getMaxAirSupply()));
    }
    @Override public void tick() {
        super.tick();
        if (!isRemoved()) aiStep();
    }
    public void aiStep() {
        xxa *= 0.98f; zza *= 0.98f;
        travel(new Vec3(xxa, yya, zza));
    }
    /** Plain motion: input pushes along the yaw, gravity pulls, drag slows (more in water). */
    public void travel(Vec3 input) {
        boolean water = isInWater();
        moveRelative(water ? 0.02f : onGround() ? speed : 0.02f, input);
        move(MoverType.SELF, getDeltaMovement());
        setDeltaMovement(getDeltaMovement().multiply(water ? 0.8 : 0.91, water ? 0.8 : 0.98, water ? 0.8 : 0.91).add(0, water ? -0.02 : -0.08, 0));
    }

    @Override public boolean hurt(DamageSource source, float amount) {
        // Every hit removes its full amount here, while Minecraft, after a hit, gives a short
        // invulnerability window in which weaker hits are ignored.
        if (isInvulnerable() || !isAlive() || level().isClientSide) return false;
        setHealth(health - amount);
        hurtTime = 10;
        if (source.getEntity() instanceof LivingEntity l) { lastHurtByMob = l; lastHurtByMobTime = tickCount; }
        Entity from = source.getDirectEntity() != null ? source.getDirectEntity() : source.getEntity();
        if (from != null) {
            Vec3 d = new Vec3(getX() - from.getX(), 0, getZ() - from.getZ()).normalize().scale(0.4);
            setDeltaMovement(getDeltaMovement().scale(0.5).add(d.x, onGround() ? 0.4 : 0, d.z));
        }
        hasImpulse = true;
        if (health <= 0) die(source); else makeSound(getHurtSound(source));
        return true;
    }
    /**
     * Removal here is immediate, with experience whatever the killer, while Minecraft plays a
     * 20-tick death animation, drops loot and rewards experience only after recent player damage.
     */
    protected void die(DamageSource source) {
        makeSound(getDeathSound());
        int xp = getBaseExperienceReward();
        if (xp > 0) level().addFreshEntity(new ExperienceOrb(level(), getX(), getY(), getZ(), xp));
        remove(RemovalReason.KILLED);
    }
    protected int getBaseExperienceReward() { return 0; }
    protected SoundEvent getHurtSound(DamageSource source) { return null; }
    protected SoundEvent getDeathSound() { return null; }
    public void makeSound(SoundEvent sound) { playSound(sound, 1f, getVoicePitch()); }
    public float getVoicePitch() { return (random.nextFloat() - random.nextFloat()) * 0.2f + (isBaby() ? 1.5f : 1f); }

    @Override protected void addAdditionalSaveData(CompoundTag tag) { tag.putFloat("Health", health); }
    @Override protected void readAdditionalSaveData(CompoundTag tag) { if (tag.contains("Health")) health = tag.getFloat("Health"); }
}
