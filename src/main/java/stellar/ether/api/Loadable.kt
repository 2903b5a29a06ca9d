/*
 * Gives implementers a load hook whose default does nothing.
 */
package stellar.ether.api

interface Loadable {

	fun load() {}

}
