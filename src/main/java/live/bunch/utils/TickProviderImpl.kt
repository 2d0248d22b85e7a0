package live.bunch.utils

import kotlin.time.Duration
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Provides ticks at a specified interval, basically an infinite flow of unit values that are
 * emitted by the provided duration
 */
class TickProviderImpl : TickProvider {
    override fun tick(interval: Duration) = flow {
        // Never completes on its own; stops only when the collector is cancelled.
        while (true) {
            // Emits first, so the first tick arrives immediately on collection.
            emit(Unit)
            // Sub-millisecond parts of the interval are dropped, e.g. 1.9 ms waits 1 ms.
            delay(interval.inWholeMilliseconds)
        }
    }
}
