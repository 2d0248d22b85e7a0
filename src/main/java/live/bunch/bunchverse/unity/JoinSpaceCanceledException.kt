/*
 * Error for a canceled space join; a null message becomes "Join space canceled".
 */
package live.bunch.bunchverse.unity

class JoinSpaceCanceledException(message: String? = null) : UnityBridgeErrorResponseException(message ?: "Join space canceled")
