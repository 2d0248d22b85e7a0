package live.bunch.bunchverse.unity

/** Error response types */
abstract class UnityBridgeErrorResponseException(message: String? = null) : Exception(message)
