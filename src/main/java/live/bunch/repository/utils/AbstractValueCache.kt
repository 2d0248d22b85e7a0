/*
 * Wraps the cached values emitted by the subclass's backingFlow into one shared flow that replays
 * the latest entry, and schedules onFault for when that entry expires, or at once when nothing is
 * cached. Every emission schedules a fault, and faultStrategy decides whether it replaces one
 * already pending. Collectors of value are counted through a state flow, whose count drives
 * onNewSubscriber and cancels any pending fault when it drops to zero.
 */
package live.bunch.repository.utils

import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import live.bunch.model.Timestamp
import live.bunch.platform.TimestampProvider
import live.bunch.storage.CachedValue

abstract class AbstractValueCache<T : Any>(
    private val timestampProvider: TimestampProvider,
    private val expiry: (T) -> Duration,
    private val scope: CoroutineScope
) {
    private var futureFaultJob: ScheduledFault? = null

    /**
     * Only its subscription count is used: each collector of value also collects this flow through
     * flatMapLatest.
     */
    private val dummySubscriberCountStateFlow: MutableStateFlow<Unit> = MutableStateFlow(Unit)

    constructor(
        timestampProvider: TimestampProvider,
        expiry: Duration,
        scope: CoroutineScope
    ): this(
        timestampProvider,
        { expiry },
        scope
    )

    /**
     * Lazy, so the abstract backingFlow is not called while the base constructor runs, before
     * subclass properties are set.
     */
    internal val sharedFlow by lazy {
        backingFlow()
            // Nothing cached faults at once; a cached value faults when it expires (a stale or
            // predicted one is stamped expired, so it is refetched at once).
            .onEach { cached ->
                scheduleFutureFault(cached?.let { it.lastUpdatedTimestamp + expiry(it.value) } ?: timestampProvider.currentTime)
            }
            .shareIn(
                scope = scope,
                started = SharingStarted.WhileSubscribed(),
                // Replays the latest value to new subscribers.
                replay = 1
            )
            .map { it?.value }
            .distinctUntilChanged()
    }

    protected abstract fun backingFlow(): Flow<CachedValue<T>?>

    val value: Flow<T?> = dummySubscriberCountStateFlow
        .flatMapLatest { sharedFlow }

    init {
        scope.launch {
            // The count starts at 0, so this also fires once at launch, with no fault pending.
            dummySubscriberCountStateFlow
                .subscriptionCount
                .filter { it == 0 }
                .collect { onFullyUnsubscribed() }
        }

        scope.launch {
            // Fires whenever the count changes to a positive number, such as from 1 to 2, not only
            // on the first subscriber.
            dummySubscriberCountStateFlow
                .subscriptionCount
                .filter { it > 0 }
                .collect { onNewSubscriber() }
        }
    }

    internal fun onFullyUnsubscribed() { cancelFutureFault() }

    protected abstract fun onFault()

    protected open fun onNewSubscriber() {
        /** No-op by default **/
    }
    protected abstract val faultStrategy: FaultStrategy

    private class ScheduledFault(val time: Timestamp, val job: Job)

    protected enum class FaultStrategy {
        ALWAYS_RESCHEDULE,
        RESCHEDULE_IF_SOONER,
    }

    protected fun scheduleFutureFault(faultTime: Timestamp) {
        val currentScheduledFault = futureFaultJob
        // A completed job has already run or been cancelled, so it is replaced without consulting
        // the strategy.
        if(currentScheduledFault != null && !currentScheduledFault.job.isCompleted) {
            when(faultStrategy) {
                FaultStrategy.ALWAYS_RESCHEDULE -> {
                    cancelFutureFault()
                }
                FaultStrategy.RESCHEDULE_IF_SOONER -> {
                    // With a fault pending at 10:05, a new time of 10:02 replaces it, while 10:08
                    // keeps 10:05.
                    if(currentScheduledFault.time > faultTime) {
                        cancelFutureFault()
                    } else {
                        return
                    }
                }
            }
        }

        val job = scope.launch {
            // A fault time already past gives a negative delay, which returns at once.
            delay((faultTime - timestampProvider.currentTime).inWholeMilliseconds)
            // Cleared before onFault, so a fault scheduled from onFault does not cancel this
            // running job.
            futureFaultJob = null
            onFault()
        }
        futureFaultJob = ScheduledFault(faultTime, job)
    }

    protected fun cancelFutureFault() {
        val currentScheduledFault = futureFaultJob
        currentScheduledFault?.job?.cancel()
        futureFaultJob = null
    }
}
