/*
 * An exception whose message reports that the space or party ended.
 */
package live.bunch.network.space

class SpaceOrPartyEndedException : Exception("Space or party ended")
