/*
 * Relays the Boolean values of an upstream flow to each collector.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TopBarViewModelWithMetricsIsLockButtonVisibleFlow(
    private val origin: Flow<Boolean>
) : Flow<Boolean> {

    /**
     * Suspends until origin completes, handing it a LockButtonVisibleCollector built around
     * collector.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        origin.collect(
            collector = LockButtonVisibleCollector(collector)
        )
    }
}
