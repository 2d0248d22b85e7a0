/*
 * Retries an API call once after renewing the access token when the call fails as unauthenticated.
 * Flow-returning calls are handled by catching the flow's error, and suspending calls by
 * inspecting an ApiResult.Failure. In both paths, a failed renewal surfaces the original error.
 */
package live.bunch.network.util

import co.touchlab.kermit.Logger
import co.touchlab.kermit.Severity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll

import live.bunch.middleware.ApiMiddleware
import live.bunch.network.ApiResult
import live.bunch.network.errors.GrpcError

class AccessTokenRenewingMiddleware(
    private val renewer: AccessTokenRenewer,
) : ApiMiddleware {
    private val logger = Logger.withTag("AccessTokenRenewingMiddleware")

    override fun <T> onPerformApiCall(
        meta: ApiMiddleware.Meta,
        makeApiCall: (meta: ApiMiddleware.Meta) -> T
    ): T {
        // The call is made first. Only its result type decides whether the retry logic applies.
        val apiCall = makeApiCall(meta)

        return when (apiCall) {
            is Flow<*> -> {
                // catch handles only upstream errors, so elements already emitted before the
                // failure stay delivered.
                apiCall.catch { e ->
                    if (e is GrpcError && e.status == GrpcError.Status.UNAUTHENTICATED) {
                        logger.i {
                            "Detected unauthenticated error on ${meta.functionName}, attempting to renew token"
                        }

                        // On a successful renewal a fresh call is made and its elements are
                        // spliced into the same flow. That retried flow is not wrapped, so a
                        // second unauthenticated error propagates.
                        when (renewer.renewToken()) {
                            is ApiResult.Success -> (makeApiCall(meta) as Flow<*>).let { emitAll(it) }
                            is ApiResult.Failure<*> -> {
                                logger.i { "Token failed to renew" }
                                // Rethrowing the original GrpcError keeps the unauthenticated
                                // status visible downstream, rather than the renewal failure.
                                throw e
                            }
                        }
                    } else {
                        // Errors other than UNAUTHENTICATED pass through untouched.
                        throw e
                    }
                }
            }
            else -> apiCall
        } as T
    }

    override suspend fun <T> onPerformSuspendingApiCall(
        meta: ApiMiddleware.Meta,
        makeApiCall: suspend (meta: ApiMiddleware.Meta) -> T,
    ): T {
        // The non-local return inside run bypasses also. Without an unauthenticated failure, the
        // first result is returned as is.
        return makeApiCall(meta).also { result ->
            (result as? ApiResult.Failure<*>)
                ?.reason
                ?.takeIf { (it as? GrpcError)?.status == GrpcError.Status.UNAUTHENTICATED }
                ?.run {
                    // Only one retry is made. A renewal failure returns the first failure, not the
                    // renewal's own failure.
                    return when (renewer.renewToken()) {
                        is ApiResult.Success -> makeApiCall(meta)
                        is ApiResult.Failure<*> -> result
                    }
                }
        }
    }
}
