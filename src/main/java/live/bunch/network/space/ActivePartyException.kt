/*
 * Exception whose fixed message reports an active party in the home space.
 */
package live.bunch.network.space

class ActivePartyException: Exception("Active party in home space")
