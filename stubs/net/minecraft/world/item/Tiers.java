// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.world.item;

public enum Tiers {
    STONE(131, 4.0f, 1.0f);

    public final int uses;
    public final float speed, attackDamageBonus;
    Tiers(int uses, float speed, float attackDamageBonus) { this.uses = uses; this.speed = speed; this.attackDamageBonus = attackDamageBonus; }
}
