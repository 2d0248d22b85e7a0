/*
 * Decorates a SessionApi so that each call passes through an ApiMiddleware. Each method builds a
 * Meta with its own name, its arguments keyed by parameter name and no attributes. It then hands
 * the middleware a lambda that forwards to the wrapped instance. Because the class is private, the
 * extension at the end is the only way to create it.
 */
package live.bunch.network.session

import kotlinx.coroutines.flow.Flow
import live.bunch.middleware.ApiMiddleware
import live.bunch.model.ClientVersionStatus
import live.bunch.network.ApiResult

private class SessionApiWithMiddleware(
    private val original: SessionApi,
    private val middleware: ApiMiddleware
) : SessionApi {
    override fun sessionUpdates(
        requests: Flow<SessionUpdateRequest>
    ): Flow<SessionUpdateResponse> {
        val meta = ApiMiddleware.Meta(
            functionName = "sessionUpdates",
            functionParameters = mapOf(
                "requests" to requests
            ),
            attributes = emptySet()
        )
        return middleware.onPerformApiCall(meta) {
            // The flow is read back from the Meta that the middleware passes in, not from the
            // captured argument, so a middleware that replaces "requests" changes what is sent.
            // The key must match the one set above.
            @Suppress("UNCHECKED_CAST")
            original.sessionUpdates(it.functionParameters["requests"] as Flow<SessionUpdateRequest>)
        }
    }

    override suspend fun serviceAvailability(): ApiResult<Unit> {
        val meta = ApiMiddleware.Meta(
            functionName = "serviceAvailability",
            functionParameters = emptyMap(),
            attributes = emptySet()
        )
        return middleware.onPerformSuspendingApiCall(meta) {
            original.serviceAvailability()
        }
    }

    override suspend fun checkClientVersion(): ApiResult<ClientVersionStatus> {
        val meta = ApiMiddleware.Meta(
            functionName = "checkClientVersion",
            functionParameters = emptyMap(),
            attributes = emptySet()
        )
        return middleware.onPerformSuspendingApiCall(meta) {
            original.checkClientVersion()
        }
    }
}

fun SessionApi.withMiddleware(middleware: ApiMiddleware): SessionApi =
    SessionApiWithMiddleware(this, middleware)
