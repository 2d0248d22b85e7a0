/*
 * Forwards each received value to a nullable String collector after a cast.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

class TopBarViewModelWithMetricsSpaceNameCollector<T>(
    private val topBarViewModelWithMetricsSpaceNameCollector: FlowCollector<String?>
) : FlowCollector<T> {

    /**
     * Null passes through unchanged; any non-String value throws instead of being converted.
     */
    override suspend fun emit(value: T) {
        topBarViewModelWithMetricsSpaceNameCollector.emit(value = value as String?)
    }
}
