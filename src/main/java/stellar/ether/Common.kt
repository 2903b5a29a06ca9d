/*
 * Declares the ether_common mod entry point as a Kotlin object with no members.
 */
package stellar.ether

import net.neoforged.fml.common.Mod

@Mod("ether_common")
object Common
