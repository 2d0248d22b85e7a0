/*
 * Declares a hook around an API call: it gets the call's name, parameters and attributes, plus a
 * continuation it may call with changed metadata.
 */
package live.bunch.middleware

interface ApiMiddleware {
    data class Meta(
        val functionName: String,
        val functionParameters: Map<String, Any?>,
        val attributes: Set<String>
    )

    fun <T> onPerformApiCall(meta: Meta, makeApiCall: (Meta) -> T): T
    suspend fun <T> onPerformSuspendingApiCall(meta: Meta, makeApiCall: suspend (Meta) -> T): T
}
