/*
 * Rewrites errors from API calls for both flow-returning and suspending calls. Both paths funnel
 * through one private mapping helper, so the detection rule and the sink notification are shared.
 */
package live.bunch.network.util

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

import live.bunch.middleware.ApiMiddleware
import live.bunch.middleware.ApiMiddleware.Meta
import live.bunch.network.ApiResult
import live.bunch.network.MaintenanceDetectionSink
import live.bunch.network.MaintenanceModeException
import live.bunch.network.apiFailure
import live.bunch.network.errors.GrpcError

/**
 * This middleware intercepts calls and looks for the maintenance mode flag amongst the response
 * trailers.
 *
 * If the flag is present, the original error is replaced by a [MaintenanceModeException] wrapping it
 * and [MaintenanceDetectionSink.onMaintenanceModeDetected] is called.
 */
internal class MaintenanceModeDetectionMiddleware(
    private val maintenanceDetectionSink: MaintenanceDetectionSink
) : ApiMiddleware {
    override fun <T> onPerformApiCall(meta: Meta, makeApiCall: (meta: Meta) -> T): T =
        makeApiCall(meta).let { apiCall ->
            if (apiCall is Flow<*>) {
                // Mapping happens only on the flow's error path, so emitted elements are never
                // inspected.
                apiCall.catch { e ->
                    throw e.mapReason()
                }
            } else {
                apiCall
            }
        } as T

    /**
     * Successful results, and anything that is not an ApiResult.Failure, are returned unchanged.
     */
    override suspend fun <T> onPerformSuspendingApiCall(
        meta: Meta,
        makeApiCall: suspend (meta: Meta) -> T
    ): T =
        makeApiCall(meta).let { apiCall ->
            if (apiCall is ApiResult.Failure<*>) {
                // A new failure is always built, even when mapReason returns the same reason.
                apiFailure<Any?>(apiCall.reason.mapReason())
            } else {
                apiCall
            }
        } as T

    /**
     * Non-gRPC throwables are returned unchanged, because only GrpcError exposes trailers.
     */
    private fun Throwable.mapReason(): Throwable {
        if (this !is GrpcError) {
            return this
        }

        // Exact string comparison is used. A value such as "TRUE" or a differently named key does
        // not count as maintenance.
        val maintenance =
            trailers.items.any {
                it.key == "maintenance-mode"
                        && it.value == "true"
            }

        if (!maintenance) {
            return this
        }

        // The sink is notified on every matching error, before the wrapper is created.
        maintenanceDetectionSink.onMaintenanceModeDetected()
        return MaintenanceModeException(this)
    }
}
