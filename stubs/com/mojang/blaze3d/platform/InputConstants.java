// Stand-in for Minecraft (not served here): only what this mod calls.
package com.mojang.blaze3d.platform;

public class InputConstants {
    public static final class Key {
        public final int value;
        public Key(int value) { this.value = value; }
    }
}
