/*
 * Keeps a flow collected indefinitely. Each failure is reported, then the loop waits an
 * exponentially growing backoff before building a fresh flow. Only cancellation stops it.
 */
package live.bunch.coroutines.streams

import java.util.concurrent.CancellationException

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow

suspend fun <T> collectIndefinitely(
    flow: () -> Flow<T>,
    onFirstValue: suspend () -> Unit,
    onValueReceived: suspend (T) -> Unit,
    onFailure: suspend (error: Throwable) -> Unit,
    backoffRange: LongRange
) {
    var retryBackoff = 0L

    // A completed flow is collected again straight away; only cancellation ends the loop.
    while (true) {
        try {
            // This is reset for each collection, so onFirstValue runs once after every
            // (re)subscription.
            var didFireReconnection = false
            flow()
                .collect { value ->
                    retryBackoff = 0
                    if (!didFireReconnection) {
                        didFireReconnection = true
                        onFirstValue()
                    }
                    onValueReceived(value)
                }
        } catch (error: CancellationException) {
            break
        } catch (error: Throwable) {
            onFailure(error)

            // Doubling starts from zero, so the coercion lifts it to the range start. With
            // 500..4000, successive delays are 500, 1000, 2000, 4000, 4000.
            retryBackoff = (retryBackoff * 2)
                .coerceIn(backoffRange)

            delay(retryBackoff)
        }
    }
}
