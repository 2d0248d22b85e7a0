package live.bunch.bunchverse.unity

/** Exception thrown when the response to a request has a Result that is not OK */
internal class ResultNotOkException(message: String? = null) : UnityBridgeErrorResponseException(message ?: "Result in response was not OK")
