// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.world.level.storage.loot;

/** What loot-table checks report into; nothing here reports. */
public class ValidationContext {}
