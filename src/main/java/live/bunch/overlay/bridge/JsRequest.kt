/*
 * Outgoing message: an id that the response echoes back, a request type and optional parameters.
 */
package live.bunch.overlay.bridge

data class JsRequest(
    val id: Number,
    val type: String,
    val data: Map<String, Any>? = null
)
