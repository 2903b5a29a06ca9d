// Stand-in for NeoForge (not served here): only what this mod calls.
package net.neoforged.fml.event.lifecycle;

import net.neoforged.bus.api.Event;

public class FMLClientSetupEvent extends Event {}
