// Stand-in for NeoForge (not served here): only what this mod calls.
package net.neoforged.neoforge.common.util;

import net.minecraft.core.HolderLookup;

public interface INBTSerializable<T> {
    T serializeNBT(HolderLookup.Provider provider);
    void deserializeNBT(HolderLookup.Provider provider, T tag);
}
