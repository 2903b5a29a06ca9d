// Stand-in for NeoForge (not served here): only what this mod calls.
package net.neoforged.api.distmarker;

public enum Dist {
    CLIENT, DEDICATED_SERVER;
    public boolean isClient() { return this == CLIENT; }
}
