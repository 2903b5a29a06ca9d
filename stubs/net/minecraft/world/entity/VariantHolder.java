// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.world.entity;

public interface VariantHolder<T> {
    void setVariant(T variant);
    T getVariant();
}
