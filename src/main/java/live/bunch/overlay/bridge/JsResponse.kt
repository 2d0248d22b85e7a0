/*
 * Incoming reply: requestId matches a sent JsRequest id, and type selects how data is parsed.
 */
package live.bunch.overlay.bridge

data class JsResponse(
    val requestId: Number,
    val type: String,
    val data: Map<String, Any>?,
    val error: Error? = null
)
