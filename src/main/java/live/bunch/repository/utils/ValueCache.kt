/*
 * An in-memory cache that fetches a value through an async executor and stores it with its fetch
 * time. onFault refreshes in the background. getOrFetch returns a still-fresh value, or fetches
 * and suspends until the result arrives. forceFetch cancels any scheduled fault before refreshing.
 * latestFetchFailed records whether the last background refresh threw, so that a new subscriber
 * triggers another attempt.
 */
package live.bunch.repository.utils

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.network.ApiResult
import live.bunch.network.apiFailure
import live.bunch.network.apiSuccess
import live.bunch.platform.TimestampProvider
import live.bunch.storage.CachedValue

/**
 * This class keeps track of value and handles task rescheduling and value updating
 * using expiry functionality.
 */
internal class ValueCache<T : Any>(
    private val timestampProvider: TimestampProvider,
    private val expiry: Duration,
    scope: CoroutineScope,
    private val asyncExecutor: AsyncExecutorProvider.AsyncExecutor,
    private val fetch: suspend () -> T
) : AbstractInMemoryValueCache<T>(timestampProvider, expiry, scope) {
    /**
     * Reset at the start of each onFault refresh and set true only if that refresh throws;
     * getOrFetch never touches it.
     */
    internal val latestFetchFailed = MutableStateFlow(false)

    override fun onNewSubscriber() {
        super.onNewSubscriber()

        if (latestFetchFailed.value) {
            // Schedules a fault at the current time, so a subscriber arriving after a failed
            // refresh prompts a new fetch.
            scheduleFutureFault(timestampProvider.getCurrentTime())
        }
    }

    override fun onFault() {
        asyncExecutor.executeAsync {
            val result = try {
                latestFetchFailed.value = false
                fetch()
            } catch (exception: Throwable) {
                latestFetchFailed.value = true
                // Rethrown to the executor; nothing is emitted, so the old cached value stays.
                throw exception
            }

            // Copies the current holder so only cachedValue changes, whereas getOrFetch builds a
            // new holder with 0 as its second field.
            valueState.emit(
                valueState.value
                    .copy(
                        cachedValue = CachedValue(
                            value = result,
                            lastUpdatedTimestamp = timestampProvider.getCurrentTime()
                        )
                    )
            )
        }
    }

    fun forceFetch() {
        cancelFutureFault()
        onFault()
    }

    suspend fun getOrFetch(): ApiResult<T> {
        val cachedValue = valueState.value.cachedValue
        // Example: with a 5 min expiry and a value stored at t=100s, a call at t=350s returns it;
        // at t=400s the sum equals the current time, so it counts as stale and is refetched.
        if (cachedValue != null &&
            cachedValue.lastUpdatedTimestamp + expiry > timestampProvider.getCurrentTime()
        ) {
            return apiSuccess(cachedValue.value)
        }

        // Cancel any future calls and fetch new data
        cancelFutureFault()

        // Bridges the executor callback to this suspend call; both the success and failure paths
        // resume the caller, and failures come back as apiFailure instead of throwing.
        return suspendCoroutine { continuation ->
            asyncExecutor.executeAsync {
                try {
                    val result = fetch()
                    valueState.emit(
                        CachedValueHolder(
                            cachedValue = CachedValue(
                                value = result,
                                lastUpdatedTimestamp = timestampProvider.getCurrentTime()
                            ),
                            0
                        )
                    )
                    continuation.resume(apiSuccess(result))
                } catch (exception: Throwable) {
                    continuation.resume(apiFailure(exception))
                }

            }
        }
    }
}
