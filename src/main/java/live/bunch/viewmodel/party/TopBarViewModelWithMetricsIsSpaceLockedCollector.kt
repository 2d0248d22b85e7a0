/*
 * Passes each received value on to a Boolean collector after casting it.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

class TopBarViewModelWithMetricsIsSpaceLockedCollector<T>(
    private val topBarViewModelWithMetricsIsSpaceLockedCollector: FlowCollector<Boolean>
) : FlowCollector<T> {

    /**
     * The cast rejects null and any non-Boolean value by throwing.
     */
    override suspend fun emit(value: T) {
        topBarViewModelWithMetricsIsSpaceLockedCollector.emit(value = value as Boolean)
    }
}
