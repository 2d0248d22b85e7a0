/*
 * An exception whose message reports that the requested space theme does not exist.
 */
package live.bunch.network.space

class SpaceThemeNotFoundException : Exception("Space theme does not exist")
