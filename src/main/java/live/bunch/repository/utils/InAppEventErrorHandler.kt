/*
 * Turns errors into in-app notification events, then runs the registered callbacks; every path
 * reports the error as handled by returning true.
 */
package live.bunch.repository.utils

import live.bunch.coroutines.executor.ErrorHandler
import live.bunch.model.InAppNotificationEvent
import live.bunch.network.MaintenanceModeException
import live.bunch.network.errors.GrpcError
import live.bunch.repository.in_app_notification.InAppNotificationHandler

class InAppEventErrorHandler(
    private val inAppNotificationHandler: InAppNotificationHandler
) : ErrorHandler {

    private val andThenLambdas = mutableListOf<(Throwable) -> Unit>()

    override suspend fun handle(error: Throwable, errorTag: String): Boolean {
        // Unauthenticated and maintenance-mode errors are swallowed: handled, but with no
        // notification and no callbacks.
        if (error is GrpcError && error.status == GrpcError.Status.UNAUTHENTICATED) {
            return true
        }
        if (error is MaintenanceModeException) return true

        // For a gRPC error the tag becomes, for example, "load: GRPC UNAVAILABLE"; for other
        // errors it is the tag plus error.toString().
        val prefixedErrorTag = "$errorTag: ${(error as? GrpcError)?.let { "GRPC ${it.status}" }
            ?: error.toString()}"

        val notificationEvent = if (error is GrpcError && error.status == GrpcError.Status.UNAVAILABLE) {
            InAppNotificationEvent.UnavailableNetworkErrorOccurred(prefixedErrorTag)
        } else {
            InAppNotificationEvent.UnknownErrorOccurred(prefixedErrorTag)
        }
        inAppNotificationHandler.send(notificationEvent)
        andThenLambdas.forEach { it(error) }
        return true
    }

    /**
     * Callbacks accumulate in registration order and run after the notification is sent; returning
     * this allows chaining.
     */
    fun andThen(lambda: (Throwable) -> Unit): InAppEventErrorHandler {
        andThenLambdas += lambda
        return this
    }
}
