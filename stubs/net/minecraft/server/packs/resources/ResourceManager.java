// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.server.packs.resources;

public interface ResourceManager {}
