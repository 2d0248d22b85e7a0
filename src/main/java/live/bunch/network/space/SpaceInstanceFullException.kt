/*
 * An exception whose message reports that the space instance is full.
 */
package live.bunch.network.space

class SpaceInstanceFullException : Exception("Space instance is full")
