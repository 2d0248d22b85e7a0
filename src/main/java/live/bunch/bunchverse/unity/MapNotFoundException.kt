/*
 * Error for a missing map; a null message becomes "Map not found".
 */
package live.bunch.bunchverse.unity

class MapNotFoundException(message: String? = null) : UnityBridgeErrorResponseException(message ?: "Map not found")
