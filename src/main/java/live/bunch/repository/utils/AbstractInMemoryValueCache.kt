/*
 * Keeps a cached value and its update time in a MutableStateFlow, and supplies it to the base
 * cache's expiry and fault logic through backingFlow. Each mutator reads the current holder,
 * builds a changed copy and emits it. Staleness is shown by backdating the timestamp, not by
 * dropping the value.
 */
package live.bunch.repository.utils

import kotlin.time.Duration

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

import live.bunch.model.Timestamp
import live.bunch.platform.TimestampProvider
import live.bunch.storage.CachedValue

abstract class AbstractInMemoryValueCache<T : Any>(
    private val timestampProvider: TimestampProvider,
    private val expiry: Duration,
    scope: CoroutineScope,
) : AbstractValueCache<T>(timestampProvider, expiry, scope) {

    /**
     * staleCount goes up on each stale marking, so the new holder never equals the old one and the
     * StateFlow emits even when the value is null or unchanged.
     */
    protected data class CachedValueHolder<T : Any>(val cachedValue: CachedValue<T>?, val staleCount: Int)

    protected val valueState = MutableStateFlow(CachedValueHolder<T>(null, 0))

    override fun backingFlow(): Flow<CachedValue<T>?> =
        valueState.map {
            it.cachedValue
        }

    // Moves the timestamp back by the expiry so the cached value counts as expired.
    fun markStale() {
        cancelFutureFault()
        with(valueState.value) {
            // For example, an expiry of 5 minutes gives -300000 ms, so at any non-negative current
            // time the value is at least the expiry old.
            val stale = cachedValue?.copy(lastUpdatedTimestamp = Timestamp(-expiry.inWholeMilliseconds))
            valueState.tryEmit(copy(stale, staleCount + 1))
        }
    }

    fun markStaleIf(predicate: (T) -> Boolean) {
        valueState.value.cachedValue?.let {
            if (predicate(it.value)) {
                markStale()
            }
        }
    }

    fun clear() {
        with(valueState.value) {
            // Drops the value but keeps staleCount.
            valueState.tryEmit(copy(cachedValue = null))
        }
    }

    fun setValue(value: T) {
        val newValue = CachedValue(value, timestampProvider.currentTime)
        with(valueState.value) {
            valueState.tryEmit(copy(cachedValue = newValue))
        }
    }

    /**
     * Does nothing when the cache is empty; it keeps the old timestamp, so an update does not
     * extend freshness.
     */
    fun updateValue(update: (T) -> T) {
        with(valueState.value) {
            cachedValue?.let {
                val newValue = it.copy(value = update(it.value))
                valueState.tryEmit(copy(cachedValue = newValue))
            }
        }
    }

    /**
     * Shows an optimistic value at once but backdates it like markStale, so it still counts as
     * expired; with nothing cached it falls back to markStale.
     */
    fun predictValue(update: (T) -> T) {
        val original = valueState.value
        val updatedValue = original.cachedValue?.let {
            it.copy(
                value = update(it.value),
                lastUpdatedTimestamp = Timestamp(-expiry.inWholeMilliseconds),
            )
        }
        if (updatedValue == null) {
            markStale()
        } else {
            valueState.tryEmit(
                original.copy(
                    cachedValue = updatedValue,
                    staleCount = original.staleCount + 1,
                )
            )
        }
    }

    override val faultStrategy = FaultStrategy.RESCHEDULE_IF_SOONER
}
