/*
 * Error for a failed room join; a null message becomes "Join room failed".
 */
package live.bunch.bunchverse.unity

class JoinRoomFailedException(message: String? = null) : UnityBridgeErrorResponseException(message ?: "Join room failed")
