// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.core;

import java.util.*;
import net.minecraft.tags.TagKey;

public interface HolderSet<T> {
    List<Holder<T>> contents();

    /** A tag's holders: those of the registry the tag lists. */
    final class Named<T> implements HolderSet<T> {
        private final TagKey<T> key;
        private final List<Holder<T>> contents = new ArrayList<>();
        public Named(TagKey<T> key, Collection<? extends Holder<T>> candidates) {
            this.key = key;
            for (Holder<T> h : candidates) if (h.is(key)) contents.add(h);
        }
        public TagKey<T> key() { return key; }
        @Override public List<Holder<T>> contents() { return contents; }
    }
}
