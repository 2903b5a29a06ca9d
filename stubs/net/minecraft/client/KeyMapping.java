// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

public class KeyMapping {
    public InputConstants.Key key;
    public KeyMapping(int keyCode) { this.key = new InputConstants.Key(keyCode); }
}
