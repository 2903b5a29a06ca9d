// Stand-in for NeoForge (not served here): only what this mod calls.
package net.neoforged.fml;

public enum LogicalSide { CLIENT, SERVER }
