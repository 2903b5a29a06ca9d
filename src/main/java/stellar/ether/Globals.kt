/*
 * Defines one shared top-level SLF4J logger named Ether.
 */
package stellar.ether

import org.slf4j.Logger
import org.slf4j.LoggerFactory

val ether: Logger = LoggerFactory.getLogger("Ether")
