/*
 * Lets index syntax, tag[key] = value, store an Int in a CompoundTag.
 */
package stellar.ether.api

import net.minecraft.nbt.CompoundTag

object NbtExtensions {

	operator fun CompoundTag.set(id: String, data: Int) {
		return this.putInt(id, data)
	}

}
