// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.world.entity;

import net.minecraft.nbt.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.level.*;

public abstract class AgeableMob extends PathfinderMob {
    private int age;

    protected AgeableMob(EntityType<? extends AgeableMob> type, Level level) { super(type, level); }

    public abstract AgeableMob getBreedOffspring(ServerLevel level, AgeableMob otherParent);
    public int getAge() { return age; }
    /**
     * Only stores the age; Minecraft's setAge also syncs the baby flag and reacts when the age
     * crosses zero.
     */
    public void setAge(int age) { this.age = age; }
    @Override public boolean isBaby() { return age < 0; }
    public void setBaby(boolean baby) { setAge(baby ? -24000 : 0); }

    @Override public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, SpawnGroupData data) {
        if (data == null) data = new AgeableMobGroupData(0.05f);
        if (data instanceof AgeableMobGroupData g) {
            if (g.groupSize > 0 && random.nextFloat() <= g.babySpawnChance) setAge(-24000);
            g.groupSize++;
        }
        return super.finalizeSpawn(level, difficulty, spawnType, data);
    }
    @Override public void aiStep() {
        super.aiStep();
        // Ages on client levels too; Minecraft ages mobs only on the server.
        if (isAlive()) { if (age < 0) age++; else if (age > 0) age--; }
    }
    @Override protected void addAdditionalSaveData(CompoundTag tag) { super.addAdditionalSaveData(tag); tag.putInt("Age", age); }
    @Override protected void readAdditionalSaveData(CompoundTag tag) { super.readAdditionalSaveData(tag); age = tag.getInt("Age"); }

    public static class AgeableMobGroupData implements SpawnGroupData {
        public int groupSize;
        public final float babySpawnChance;
        public AgeableMobGroupData(float babySpawnChance) { this.babySpawnChance = babySpawnChance; }
    }
}
