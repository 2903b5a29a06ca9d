// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.advancements;

import net.minecraft.resources.ResourceLocation;

public interface CriterionTrigger<T extends CriterionTriggerInstance> {
    ResourceLocation getId();
    default Criterion<T> createCriterion(T instance) { return new Criterion<>(this, instance); }
}
